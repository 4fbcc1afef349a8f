/*
 * Checks level gating through Robolectric's ShadowLog. By default, debug, info and verbose write
 * nothing and return 0, while errors and warnings are written. The overloads with extra flags turn
 * a level on. The d and v calls with two flags prefix the message with the current thread and a
 * space, while i with one flag logs plainly. publicAPI logs at INFO.
 */
package com.velteno.libterms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TermsLogTest
{
    @Test
    public void debugInfoAndVerboseAreOffByDefault()
    {
        // android.util.Log methods return the number of bytes written, so 0 here means nothing was
        // logged.
        assertEquals(0, TermsLog.d("tag", "d"));
        assertEquals(0, TermsLog.i("tag", "i"));
        assertEquals(0, TermsLog.v("tag", "v"));
        assertTrue(ShadowLog.getLogsForTag("tag").isEmpty());
    }

    @Test
    public void errorsAndWarningsAreOnByDefault()
    {
        TermsLog.e("tag", "e");
        TermsLog.w("tag", "w");
        final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("tag");
        assertEquals(2, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals(Log.WARN, logs.get(1).type);
    }

    @Test
    public void enabledLevelsAndPublicApiLogWithTheThreadWhenAsked()
    {
        final String thread = Thread.currentThread().toString();
        TermsLog.d("tag", "d", true, true);
        TermsLog.i("tag", "i", true);
        TermsLog.v("tag", "v", true, true);
        TermsLog.publicAPI("tag", "public");
        // ShadowLog keeps entries in call order, so the indexes below follow the calls above.
        final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("tag");
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals(thread + " d", logs.get(0).msg);
        assertEquals("i", logs.get(1).msg);
        assertEquals(Log.VERBOSE, logs.get(2).type);
        assertEquals(thread + " v", logs.get(2).msg);
        assertEquals(Log.INFO, logs.get(3).type);
        assertEquals("public", logs.get(3).msg);
    }
}
