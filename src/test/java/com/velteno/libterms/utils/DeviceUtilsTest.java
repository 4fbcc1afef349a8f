/*
 * Tests the DeviceUtils singleton under Robolectric. The application name is the package's label,
 * never its Application class name, and the package name is the fallback when there is no label.
 * The API-level checks compare against Build.VERSION.SDK_INT: the minimum check is inclusive and
 * the lower check is strict.
 */
package com.velteno.libterms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest
{
    private final DeviceUtils deviceUtils = DeviceUtils.getInstance();

    @Test
    public void applicationNameFallsBackToThePackageName()
    {
        final Application app = RuntimeEnvironment.getApplication();
        // The default test application has no label, so the package name comes back.
        assertEquals("com.velteno.libterms", deviceUtils.getApplicationName(app));
    }

    @Test
    public void applicationNameIsTheLabelNotTheApplicationClass()
    {
        final Application app = RuntimeEnvironment.getApplication();
        final PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = app.getPackageName();
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = app.getPackageName();
        // An Application class name is set next to the label to show that the label is chosen over
        // it.
        packageInfo.applicationInfo.name = "com.velteno.libterms.TermsApplication";
        packageInfo.applicationInfo.nonLocalizedLabel = "Terms App";
        // Installing a package with the app's own name replaces what Robolectric's package manager
        // reports for this app.
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        assertEquals("Terms App", deviceUtils.getApplicationName(app));
    }

    @Test
    public void apiLevelChecksAgainstTheRunningSdk()
    {
        final int running = Build.VERSION.SDK_INT;
        // For example, on SDK 28: minimum 28 passes and 29 fails, while lower than 29 passes and
        // lower than 28 fails.
        assertTrue(deviceUtils.isRunningOnDeviceWithMinimumAPILevel(running));
        assertFalse(deviceUtils.isRunningOnDeviceWithMinimumAPILevel(running + 1));
        assertTrue(deviceUtils.isRunningOnDeviceWithLowerAPILevel(running + 1));
        assertFalse(deviceUtils.isRunningOnDeviceWithLowerAPILevel(running));
    }
}
