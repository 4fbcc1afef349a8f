package com.velteno.libterms.http.REST;

import com.velteno.libterms.http.TermsConfigurationDownloadResult;

/**
 A REST service that downloads the terms configuration.
 */
public interface TermsConfigurationRESTService
{
    /**
     * Downloads the terms configuration, blocking the calling thread.
     * @return the downloaded terms.
     */
    TermsConfigurationDownloadResult downloadConfiguration();
}
