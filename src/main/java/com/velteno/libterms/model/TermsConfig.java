/*
 * Holds the terms configuration that TermsConfigurationRestletServiceController downloads from the
 * getLatest endpoint, where Restlet's Gson converter fills the private fields from the JSON
 * response body. Each field is a wrapper type that stays null when the response lacks that key, so
 * readers such as RealNameSensitivityImpl can tell a missing value from false or zero and fall
 * back to their own defaults. Getters and setters only read and write the fields, and toString
 * feeds the debug log after a download.
 */
package com.velteno.libterms.model;

import java.io.Serializable;

/**
 Contains the terms configuration data that we download from the EndPoint.
 */
public final class TermsConfig implements Serializable
{
    /**
     * Fixed serialization id; changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -3808514345647651929L;
    // Use the wrapper classes for these in case they are null.
    private String termsOfService;
    /**
     * Gson matches JSON keys to field names by default, so renaming a field here leaves it null
     * after a download unless the server key changes too.
     */
    private String eula;
    private String privacyPolicy;
    private Integer version;
    private Boolean requiresReaccept;
    private Integer ageRequired;
    private String countryCode;
    private Boolean requiresTermsAccept;
    private Integer ageFailureWaitTime;
    private Boolean shouldDisplayChinaAdvisory;
    private Integer chinaAdvisoryDisplaySeconds;
    /**
     * When this is null, RealNameSensitivityImpl falls back on checking the default locale's
     * country against its own list.
     */
    private Boolean realNameSensitive;

    public Integer getAgeFailureWaitTime()
    {
        return ageFailureWaitTime;
    }

    public Integer getAgeRequired()
    {
        return ageRequired;
    }

    public Integer getChinaAdvisoryDisplaySeconds()
    {
        return chinaAdvisoryDisplaySeconds;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getEula()
    {
        return eula;
    }

    public String getPrivacyPolicy()
    {
        return privacyPolicy;
    }

    /**
     * Returns the raw Boolean, and unboxing a null into a boolean throws NullPointerException, so
     * callers check for null first, as RealNameSensitivityImpl does.
     */
    public Boolean getRealNameSensitive()
    {
        return realNameSensitive;
    }

    public Boolean getRequiresReaccept()
    {
        return requiresReaccept;
    }

    public Boolean getRequiresTermsAccept()
    {
        return requiresTermsAccept;
    }

    public Boolean getShouldDisplayChinaAdvisory()
    {
        return shouldDisplayChinaAdvisory;
    }

    public String getTermsOfService()
    {
        return termsOfService;
    }

    public Integer getVersion()
    {
        return version;
    }

    public void setAgeFailureWaitTime(final Integer ageFailureWaitTime)
    {
        this.ageFailureWaitTime = ageFailureWaitTime;
    }

    public void setAgeRequired(final Integer ageRequired)
    {
        this.ageRequired = ageRequired;
    }

    public void setChinaAdvisoryDisplaySeconds(final Integer chinaAdvisoryDisplaySeconds)
    {
        this.chinaAdvisoryDisplaySeconds = chinaAdvisoryDisplaySeconds;
    }

    public void setCountryCode(final String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setEula(final String eula)
    {
        this.eula = eula;
    }

    public void setPrivacyPolicy(final String privacyPolicy)
    {
        this.privacyPolicy = privacyPolicy;
    }

    public void setRealNameSensitive(final Boolean realNameSensitive)
    {
        this.realNameSensitive = realNameSensitive;
    }

    public void setRequiresReaccept(final Boolean requiresReaccept)
    {
        this.requiresReaccept = requiresReaccept;
    }

    public void setRequiresTermsAccept(final Boolean requiresTermsAccept)
    {
        this.requiresTermsAccept = requiresTermsAccept;
    }

    public void setShouldDisplayChinaAdvisory(final Boolean shouldDisplayChinaAdvisory)
    {
        this.shouldDisplayChinaAdvisory = shouldDisplayChinaAdvisory;
    }

    public void setTermsOfService(final String termsOfService)
    {
        this.termsOfService = termsOfService;
    }

    public void setVersion(final Integer version)
    {
        this.version = version;
    }

    @Override
    public String toString()
    {
        // Strings are wrapped in quotes and numbers and Booleans are not, so a missing eula prints
        // as eula='null' while a missing version prints as version=null.
        return "TermsConfig{" +
                "termsOfService='" + termsOfService + '\'' +
                ", eula='" + eula + '\'' +
                ", privacyPolicy='" + privacyPolicy + '\'' +
                ", version=" + version +
                ", requiresReaccept=" + requiresReaccept +
                ", ageRequired=" + ageRequired +
                ", countryCode='" + countryCode + '\'' +
                ", requiresTermsAccept=" + requiresTermsAccept +
                ", ageFailureWaitTime=" + ageFailureWaitTime +
                ", shouldDisplayChinaAdvisory=" + shouldDisplayChinaAdvisory +
                ", chinaAdvisoryDisplaySeconds=" + chinaAdvisoryDisplaySeconds +
                '}';
    }
}
