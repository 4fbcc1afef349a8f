/*
 * Each call runs one blocking Restlet download on a new thread named TermsConfigurationDownload
 * and reports to the listener given at construction. The parameters and listener stay fixed for
 * the controller, so repeated calls start independent downloads of the same request. Exactly one
 * callback fires per download, either the config or, after logging, the exception's message. Both
 * callbacks run on the worker thread, so a listener that touches Android views must post to the
 * main thread itself.
 */
package com.velteno.libterms.http;

import com.velteno.libterms.http.REST.Restlet.TermsConfigurationRestletServiceController;
import com.velteno.libterms.model.TermsConfig;
import com.velteno.libterms.utils.TermsLog;

/**
 Downloads the terms configuration off the calling thread and reports the outcome to a listener.
 */
public final class TermsConfigurationDownloadController
{
    /**
     * Told the outcome of a download, on the thread that downloaded.
     */
    public interface TermsConfigControllerListener
    {
        void termsDownloadFailed(String errorMessage);

        void termsDownloaded(TermsConfig termsConfig);
    }

    private final TermsConfigurationRequestParameters requestParameters;
    private final TermsConfigControllerListener listener;

    /**
     * Constructor.
     * @param requestParameters the parameters needed for the request to the Terms endpoint
     * @param listener told the downloaded {@link TermsConfig} or the failure
     */
    public TermsConfigurationDownloadController(final TermsConfigurationRequestParameters requestParameters,
                                                final TermsConfigControllerListener listener)
    {
        this.requestParameters = requestParameters;
        this.listener = listener;
    }

    /**
     * Starts the download on a new thread, as the REST call blocks.
     */
    public void downloadConfiguration()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                final TermsConfig config;
                try
                {
                    // Only RuntimeExceptions are caught, such as Restlet's ResourceException for
                    // an HTTP error status; an Error ends the thread with no callback.
                    config = new TermsConfigurationRestletServiceController(requestParameters)
                            .downloadConfiguration().getTermsConfig();
                }
                catch(final RuntimeException e)
                {
                    TermsLog.e("TermsConfigurationDownloadController", "Terms download failed: " + e);
                    listener.termsDownloadFailed(e.getMessage());
                    return;
                }
                // This call sits outside the try, so an exception thrown by the listener is never
                // reported back to it as a failed download.
                listener.termsDownloaded(config);
            }
        }, "TermsConfigurationDownload").start();
    }
}
