/*
 * Checks that max-age is found among other directives and converted from seconds to milliseconds
 * (345600 becomes 345600000). Without max-age, the fallback 5 comes back unscaled.
 */
package com.velteno.libterms.http.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HTTPUtilsTest
{
    @Test
    public void maxAgeAmongOtherDirectivesGivesMilliseconds()
    {
        assertEquals(Long.valueOf(345600000L),
                HTTPUtils.extractCacheExpiryTimeFromCacheControlHeader("public, max-age=345600, no-transform", 5L));
    }

    @Test
    public void withoutMaxAgeTheDefaultIsGiven()
    {
        assertEquals(Long.valueOf(5L), HTTPUtils.extractCacheExpiryTimeFromCacheControlHeader("no-cache, public", 5L));
    }
}
