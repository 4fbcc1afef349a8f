/*
 * Checks the order of the decision. The config's realNameSensitive flag decides whenever it is
 * set. Only a null flag or a null config falls back to the default locale's country, where RU
 * counts as sensitive and GB does not. The tests change the JVM-wide default locale, so the locale
 * captured in the field lets @After restore it for later tests.
 */
package com.velteno.libterms.legal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velteno.libterms.model.TermsConfig;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class RealNameSensitivityImplTest
{
    private final Locale defaultLocale = Locale.getDefault();
    private final RealNameSensitivity sensitivity = new RealNameSensitivityImpl();

    @After
    public void restoreLocale()
    {
        Locale.setDefault(defaultLocale);
    }

    private static TermsConfig configAnswering(final Boolean realNameSensitive)
    {
        final TermsConfig config = new TermsConfig();
        config.setRealNameSensitive(realNameSensitive);
        return config;
    }

    @Test
    public void theConfigsAnswerWinsOverTheLocale()
    {
        Locale.setDefault(new Locale("ru", "RU"));
        assertFalse(sensitivity.isUserInACountryThatIsRealNameSensitive(configAnswering(false)));
        Locale.setDefault(Locale.UK);
        assertTrue(sensitivity.isUserInACountryThatIsRealNameSensitive(configAnswering(true)));
    }

    @Test
    public void withoutAnAnswerTheLocalesCountryDecides()
    {
        Locale.setDefault(new Locale("ru", "RU"));
        assertTrue(sensitivity.isUserInACountryThatIsRealNameSensitive(configAnswering(null)));
        // A null config is accepted and treated like a config whose flag is unset.
        assertTrue(sensitivity.isUserInACountryThatIsRealNameSensitive(null));
        Locale.setDefault(Locale.UK);
        assertFalse(sensitivity.isUserInACountryThatIsRealNameSensitive(configAnswering(null)));
    }
}
