/*
 * Tests both download layers against an in-process HTTP service that is started once for the class
 * on a free port and stopped afterwards. The REST controller is called directly to check the JSON
 * mapping and that an HTTP error comes out as a Restlet ResourceException. The download controller
 * is checked through its listener, which records the reporting thread and is made synchronous with
 * a queue. Country XX serves as the request the service answers with 404.
 */
package com.velteno.libterms.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.velteno.libterms.http.REST.Restlet.TermsConfigurationRestletServiceController;
import com.velteno.libterms.model.TermsConfig;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.restlet.resource.ResourceException;
import org.robolectric.RobolectricTestRunner;

import termsservice.TermsService;

/**
 * Robolectric supplies the Android classes the library uses, such as the Log behind TermsLog,
 * which the download controller calls on failure.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsDownloadTest
{
    private static HttpServer service;

    @BeforeClass
    public static void startService() throws Exception
    {
        // Port 0 lets the OS choose a free port; request() reads the real port back, so runs never
        // clash over a fixed port.
        service = TermsService.start(0, TermsService.COUNTRIES);
    }

    @AfterClass
    public static void stopService()
    {
        // stop(0) closes the server at once, without waiting for exchanges still in progress.
        service.stop(0);
    }

    /**
     * Everything is fixed except the country, so each test varies only that; acceptLanguage "fr"
     * is why the privacy-policy URL checked below ends in lang=fr.
     */
    private static TermsConfigurationRequestParameters request(final String countryCode)
    {
        final TermsConfigurationRequestParameters parameters = new TermsConfigurationRequestParameters();
        parameters.endpoint = "http://127.0.0.1:" + service.getAddress().getPort() + "/terms";
        parameters.countryCode = countryCode;
        parameters.currentVersion = 1;
        parameters.sdkVersion = "4.0";
        parameters.appId = "app";
        parameters.preCOPPA = false;
        parameters.ageWhenAccepted = 18;
        parameters.complianceLevelString = "standard";
        parameters.acceptLanguage = "fr";
        return parameters;
    }

    @Test
    public void restControllerSendsThePathAndLanguageAndMapsTheJson()
    {
        // This runs on the test thread, because the REST controller blocks and returns its result
        // directly.
        final TermsConfig config = new TermsConfigurationRestletServiceController(request("GB"))
                .downloadConfiguration().getTermsConfig();
        assertEquals("GB", config.getCountryCode());
        assertEquals(Integer.valueOf(3), config.getVersion());
        assertTrue(config.getRequiresReaccept());
        assertFalse(config.getRealNameSensitive());
        assertTrue(config.getPrivacyPolicy().endsWith("/GB/privacyPolicy?lang=fr"));
    }

    @Test
    public void restControllerRethrowsAnHttpError()
    {
        try
        {
            // fail() runs only if no exception is thrown; it throws AssertionError, which the
            // ResourceException catch does not swallow.
            new TermsConfigurationRestletServiceController(request("XX")).downloadConfiguration();
            fail();
        }
        catch(final ResourceException e)
        {
            assertEquals(404, e.getStatus().getCode());
        }
    }

    /**
     * @return the thread that reported and what it reported
     */
    private static Object[] downloadWithListener(final String countryCode) throws InterruptedException
    {
        // Each outcome pairs the thread that reported with the config or message, so tests can
        // check both.
        final BlockingQueue<Object[]> outcome = new LinkedBlockingQueue<>();
        new TermsConfigurationDownloadController(request(countryCode),
                new TermsConfigurationDownloadController.TermsConfigControllerListener()
                {
                    @Override
                    public void termsDownloadFailed(final String errorMessage)
                    {
                        outcome.add(new Object[] {Thread.currentThread(), errorMessage});
                    }

                    @Override
                    public void termsDownloaded(final TermsConfig termsConfig)
                    {
                        outcome.add(new Object[] {Thread.currentThread(), termsConfig});
                    }
                }).downloadConfiguration();
        // This gives null if no callback arrives within 30 seconds, and the callers then throw
        // NullPointerException when indexing instead of failing an assertion.
        return outcome.poll(30, TimeUnit.SECONDS);
    }

    @Test
    public void downloadControllerReportsTheConfigFromAnotherThread() throws InterruptedException
    {
        final Object[] outcome = downloadWithListener("CN");
        // assertNotSame proves the callback ran on the controller's worker thread, not on the
        // calling thread.
        assertNotSame(Thread.currentThread(), outcome[0]);
        assertEquals("CN", ((TermsConfig) outcome[1]).getCountryCode());
    }

    @Test
    public void downloadControllerReportsAFailure() throws InterruptedException
    {
        // The failure callback gets the ResourceException's message, which for a 404 includes the
        // reason phrase.
        assertTrue(((String) downloadWithListener("XX")[1]).contains("Not Found"));
    }
}
