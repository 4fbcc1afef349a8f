/*
 * Holds one downloaded TermsConfig through a final reference; the REST service returns it and the
 * download controller unwraps it.
 */
package com.velteno.libterms.http;

import com.velteno.libterms.model.TermsConfig;

/**
 The result of a terms configuration download.
 */
public final class TermsConfigurationDownloadResult
{
    private final TermsConfig termsConfig;

    public TermsConfigurationDownloadResult(final TermsConfig termsConfig)
    {
        this.termsConfig = termsConfig;
    }

    public TermsConfig getTermsConfig()
    {
        return termsConfig;
    }
}
