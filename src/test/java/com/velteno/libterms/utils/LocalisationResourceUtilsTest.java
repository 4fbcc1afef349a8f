/*
 * Checks that the acceptance text wraps only the phrases whose URL is set in an anchor, with the
 * URL copied verbatim. Also checks that the language code comes from the app's resources, and that
 * a null context or package name is rejected with IllegalArgumentException.
 */
package com.velteno.libterms.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velteno.libterms.model.TermsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalisationResourceUtilsTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocalisationResourceUtils utils = LocalisationResourceUtils.getInstance();

    @Test
    public void termsStringLinksThePhrasesThatHaveAUrl()
    {
        final TermsConfig config = new TermsConfig();
        // With only the terms of service set, the Privacy Policy phrase stays plain text.
        config.setTermsOfService("https://terms.test/tos");
        assertEquals("I accept the <a href=\"https://terms.test/tos\">User Agreement</a> and the Privacy Policy.",
                utils.getTermsString(config, app, app.getPackageName()));

        // The same config is changed between the three checks, so each one builds on the URLs set
        // before it.
        config.setPrivacyPolicy("https://terms.test/pp");
        assertEquals("I accept the <a href=\"https://terms.test/tos\">User Agreement</a> and the "
                + "<a href=\"https://terms.test/pp\">Privacy Policy</a>.",
                utils.getTermsString(config, app, app.getPackageName()));

        // "$1" must come out unchanged; passed as a String.replaceAll replacement, it would be
        // read as a group reference instead.
        config.setPrivacyPolicy("https://terms.test/pp?v=$1");
        assertEquals("I accept the <a href=\"https://terms.test/tos\">User Agreement</a> and the "
                + "<a href=\"https://terms.test/pp?v=$1\">Privacy Policy</a>.",
                utils.getTermsString(config, app, app.getPackageName()));
    }

    @Test
    public void languageCodeComesFromTheResources()
    {
        // "en" comes from the localisation resources of the default test application.
        assertEquals("en", utils.languageCodeFromLocalisationFiles(app, app.getPackageName()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void languageCodeNeedsAContext()
    {
        utils.languageCodeFromLocalisationFiles(null, app.getPackageName());
    }

    @Test(expected = IllegalArgumentException.class)
    public void languageCodeNeedsAPackage()
    {
        utils.languageCodeFromLocalisationFiles(app, null);
    }
}
