package com.velteno.libterms.http.utils;

import java.util.concurrent.TimeUnit;

/**
 Helper class with some common properties and methods for HTTP requests.
 */
public class HTTPUtils
{
    public final static int DEFAULT_NUMBER_OF_RETRIES = 3;
    public final static String CACHE_CONTROL_HEADER = "Cache-Control";
    public final static String CACHE_CONTROL_MAX_AGE_PREFIX = "max-age=";

    private HTTPUtils()
    {}

    /**
     * Extract a Cache-Control response header's 'max-age' value, defaulting if needed.
     * @param cacheControlHeader the Cache-Control header, e.g. <code>max-age=345600, public</code>
     * @param defaultExpiryTime the time that we want to store as a fall-back expiry time in Milliseconds
     * @return the expiry time for the data
     */
    public static Long extractCacheExpiryTimeFromCacheControlHeader(final String cacheControlHeader, final long defaultExpiryTime)
    {
        // A null header throws NullPointerException; callers must pass a non-null value.
        final String[] directives = cacheControlHeader.split(",");
        for(String directive : directives)
        {
            directive = directive.trim();
            // If the directive starts with 'max-age=' then extract what follows since that is what
            // we are interested in. Then convert the value for the amount of time that we want to store
            // to Milliseconds.
            if(directive.startsWith(CACHE_CONTROL_MAX_AGE_PREFIX))
            {
                String cacheExpiryString = directive.substring(directive.indexOf("=") + 1);
                // A non-numeric or empty value, e.g. "max-age=" or "max-age=abc", throws
                // NumberFormatException.
                long cacheMaxAgeSeconds = Long.parseLong(cacheExpiryString);
                // Example: max-age=345600 gives 345600 × 1000 = 345,600,000 ms.
                return cacheMaxAgeSeconds * TimeUnit.SECONDS.toMillis(1);
            }
        }

        // Returned when no directive matches, e.g. "no-cache, public".
        return defaultExpiryTime;
    }
}
