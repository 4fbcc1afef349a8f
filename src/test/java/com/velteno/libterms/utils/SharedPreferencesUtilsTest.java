/*
 * Round-trips values through the static helpers on the "terms" preferences. A boolean and a string
 * are stored before each test and then read back by key. A missing key, or a key holding the other
 * type, gives the supplied default.
 */
package com.velteno.libterms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilsTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void store()
    {
        SharedPreferencesUtils.setBoolean(app, "terms", "accepted", true);
        SharedPreferencesUtils.setString(app, "terms", "country", "GB");
    }

    @Test
    public void storedValuesAreReadBack()
    {
        assertTrue(SharedPreferencesUtils.getBoolean(app, "terms", "accepted", false));
        assertEquals("GB", SharedPreferencesUtils.getString(app, "terms", "country", "default"));
    }

    @Test
    public void absentOrOtherTypedKeysGiveTheDefault()
    {
        assertFalse(SharedPreferencesUtils.getBoolean(app, "terms", "absent", false));
        assertEquals("default", SharedPreferencesUtils.getString(app, "terms", "absent", "default"));
        // "country" holds a String, so reading it as a boolean gives the default false; Android's
        // own getBoolean would throw ClassCastException here.
        assertFalse(SharedPreferencesUtils.getBoolean(app, "terms", "country", false));
        assertEquals("default", SharedPreferencesUtils.getString(app, "terms", "accepted", "default"));
    }
}
