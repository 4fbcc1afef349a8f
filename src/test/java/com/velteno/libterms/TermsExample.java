/*
 * Runs the library from the app's side and reports rather than asserts, so it passes whatever the
 * outcome. It fills in the parameters, downloads through the controller and hands the result back
 * from the worker thread through a queue. It then prints the config, the real-name decision and
 * the linked acceptance text. When the config asks for it, it shows the GAPP advisory and lets its
 * display time elapse.
 */
package com.velteno.libterms;

import android.app.Application;
import android.content.Intent;

import com.velteno.libterms.http.TermsConfigurationDownloadController;
import com.velteno.libterms.http.TermsConfigurationRequestParameters;
import com.velteno.libterms.legal.RealNameSensitivityImpl;
import com.velteno.libterms.model.TermsConfig;
import com.velteno.libterms.ui.GAPPActivity;
import com.velteno.libterms.utils.LocalisationResourceUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's part, with Robolectric as the Android host: downloads the terms from the service at
 * -Dterms.endpoint for -Dterms.country and -Dterms.language, and shows what they ask for.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsExample
{
    @Test
    public void run() throws InterruptedException
    {
        final TermsConfigurationRequestParameters parameters = new TermsConfigurationRequestParameters();
        // The defaults point at a local service on port 8080, so a run without these properties
        // needs a service listening there, or it prints a failure.
        parameters.endpoint = System.getProperty("terms.endpoint", "http://127.0.0.1:8080/terms");
        parameters.countryCode = System.getProperty("terms.country", "GB");
        parameters.currentVersion = 1;
        parameters.sdkVersion = BuildConfig.SDK_VERSION;
        parameters.appId = BuildConfig.APPLICATION_ID;
        parameters.preCOPPA = false;
        parameters.ageWhenAccepted = 18;
        parameters.complianceLevelString = "standard";
        parameters.acceptLanguage = System.getProperty("terms.language", "en");

        // The queue is typed Object because both outcomes go in: a TermsConfig on success, the
        // error message String on failure.
        final BlockingQueue<Object> outcome = new LinkedBlockingQueue<>();
        new TermsConfigurationDownloadController(parameters,
                new TermsConfigurationDownloadController.TermsConfigControllerListener()
                {
                    @Override
                    public void termsDownloadFailed(final String errorMessage)
                    {
                        outcome.add(errorMessage);
                    }

                    @Override
                    public void termsDownloaded(final TermsConfig termsConfig)
                    {
                        outcome.add(termsConfig);
                    }
                }).downloadConfiguration();
        // poll gives null if nothing arrives within 30 seconds. null is not a TermsConfig, so a
        // timeout takes the failure branch and prints "Download failed: null".
        final Object result = outcome.poll(30, TimeUnit.SECONDS);
        if(!(result instanceof TermsConfig))
        {
            System.out.println("Download failed: " + result);
            return;
        }

        final TermsConfig config = (TermsConfig) result;
        final Application app = RuntimeEnvironment.getApplication();
        System.out.println("Downloaded: " + config);
        System.out.println("Real-name sensitive: "
                + new RealNameSensitivityImpl().isUserInACountryThatIsRealNameSensitive(config));
        System.out.println("I accept text: "
                + LocalisationResourceUtils.getInstance().getTermsString(config, app, app.getPackageName()));
        // Boolean.TRUE.equals treats a missing (null) flag as false instead of throwing while
        // unboxing it.
        if(Boolean.TRUE.equals(config.getShouldDisplayChinaAdvisory()))
        {
            // The seconds become the millisecond extra that GAPPActivity reads; for example 5
            // seconds becomes 5000.
            final long millis = TimeUnit.SECONDS.toMillis(config.getChinaAdvisoryDisplaySeconds());
            final Intent intent = new Intent(app, GAPPActivity.class).putExtra("healthAdvisoryDisplayMillis", millis);
            // setup() takes the activity through create, start and resume, so the advisory is
            // showing before the clock is advanced.
            final GAPPActivity advisory = Robolectric.buildActivity(GAPPActivity.class, intent).setup().get();
            System.out.println("GAPP advisory shown for " + millis + " ms");
            // This advances Robolectric's main-looper clock by exactly the display time, running
            // tasks that are due. The next line shows whether that was enough for the activity to
            // finish.
            ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
            System.out.println("GAPP advisory finished: " + advisory.isFinishing());
        }
    }
}
