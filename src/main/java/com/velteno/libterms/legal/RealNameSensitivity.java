package com.velteno.libterms.legal;

import com.velteno.libterms.model.TermsConfig;

/**
 Decides whether the user is in a country where real names are sensitive.
 */
public interface RealNameSensitivity
{
    /**
     * @param termsConfig the terms config for the user.
     * @return whether they are in a real-name sensitive region.
     */
    boolean isUserInACountryThatIsRealNameSensitive(TermsConfig termsConfig);
}
