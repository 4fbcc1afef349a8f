package com.velteno.libterms.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class DeviceUtils {
	private static DeviceUtils instance = null;

	protected DeviceUtils() {
		// Exists only to defeat instantiation.
	}

	public static DeviceUtils getInstance() {
		if (instance == null) {
			instance = new DeviceUtils();
		}
		return instance;
	}

	/**
	 * Falls back to the package name when the package can't be looked up or its info carries no
	 * non-empty label, so the result is never null for a valid context.
	 */
	public String getApplicationName(Context context) {
		PackageManager packageManager = context.getPackageManager();	
		String applicationName = context.getPackageName();
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// Ensure that the name refers to an app name instead of some way of identifying the package.
			final CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
			if (applicationLabel != null && applicationLabel.length() > 0) {
				applicationName = applicationLabel.toString();
			}
		} catch (final PackageManager.NameNotFoundException e) {
			TermsLog.e(TermsLog.LOG_TAG, "Unable to get app name from package - " + e.getLocalizedMessage());
		}
		return applicationName;
	}

	/**
	 * Strictly below the given level; for the same argument this is always the exact opposite of
	 * isRunningOnDeviceWithMinimumAPILevel.
	 */
	public boolean isRunningOnDeviceWithLowerAPILevel(int minimumAPILevel) {
		return Build.VERSION.SDK_INT < minimumAPILevel;
	}	

	public boolean isRunningOnDeviceWithMinimumAPILevel(int minimumAPILevel) {
		return Build.VERSION.SDK_INT >= minimumAPILevel;
	}
}
