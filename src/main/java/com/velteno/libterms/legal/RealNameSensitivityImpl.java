package com.velteno.libterms.legal;

import com.velteno.libterms.model.TermsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A {@link RealNameSensitivity} implementation.
 */
public final class RealNameSensitivityImpl implements RealNameSensitivity
{
    /**
     * The countries that are currently known to be sensitive. We do this as an extra check, in case region info is
     * not in the {@link TermsConfig}.
     */
    private final List<String> sensitiveCountryCodes;

    /**
     * Constructor.
     */
    public RealNameSensitivityImpl()
    {
        // We only have Russia on this list.
        sensitiveCountryCodes = new ArrayList<>();
        // Codes must be upper-case two-letter ISO codes to match Locale.getCountry().
        sensitiveCountryCodes.add("RU");
    }

    /**
     * Simple check to see if the country of the default Locale is sensitive to real name.
     * @return whether the user is in a sensitive region or not.
     */
    private boolean isDefaultLocaleSensitive()
    {
        // This uses the device's default locale, not the country code in the config. A locale with
        // no country gives an empty string, which never matches.
        return sensitiveCountryCodes.contains(Locale.getDefault().getCountry());
    }

    /**
     * <p>
     *     We use a default list of countries that we know are sensitive for showing real names.
     *     We only fall back on this if the Terms configuration does not tell us whether the user is
     *     real-name sensitive.
     * </p>
     * @param termsConfig the terms config for the user.
     * @return whether they are using Android in a realname sensitive region.
     */
    @Override
    public boolean isUserInACountryThatIsRealNameSensitive(final TermsConfig termsConfig)
    {
        // First try to use the terms config
        if(termsConfig != null)
        {
            final Boolean realNameSensitiveTermsConfig = termsConfig.getRealNameSensitive();
            // An explicit false from the config wins even when the locale is on the list. Only a
            // null config or a null field falls back to the locale.
            if(realNameSensitiveTermsConfig != null)
            {
                return realNameSensitiveTermsConfig;
            }
        }

        // Fall back on a hardcoded list of sensitive countries.
        return isDefaultLocaleSensitive();
    }
}
