/*
 * Five notifications without arguments: age criteria met or not met, an age dialog or GAPP
 * advisory pending, and a real-name-sensitive country.
 */
package com.velteno.libterms;

/**
 Callbacks through which the terms library tells the app what it must do next.
 */
public interface TermsListener
{
    void ageVerificationCriteriaMet();

    void ageVerificationCriteriaNotMet();

    void ageVerificationPendingDialogDisplay();

    void countryIsRealNameSensitive();

    void gappAdvisoryPendingDialogDisplay();
}
