/*
 * A mutable set of public, nullable fields. Callers fill it in before passing it to the download
 * controller, which keeps this same instance.
 */
package com.velteno.libterms.http;

/**
 The parameters of a request to the Terms 'getLatest' endpoint.
 */
public final class TermsConfigurationRequestParameters
{
    public String endpoint;
    public String countryCode;
    public Integer currentVersion;
    public String sdkVersion;
    public String appId;
    public Boolean preCOPPA;
    public Integer ageWhenAccepted;
    public String complianceLevelString;
    public String acceptLanguage;
}
