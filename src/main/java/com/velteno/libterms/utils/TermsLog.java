/*
 * Wraps android.util.Log with per-call enabled and withThread flags and a fallback to standard
 * output. The two-argument d, i and v overloads pass enabled=false and log nothing, while e and w
 * pass true. publicAPI logs at info level with no flag. Each method returns the value
 * android.util.Log gives, or 0 when logging is disabled or the fallback runs.
 */
package com.velteno.libterms.utils;

import android.util.Log;

public class TermsLog {
    public static final String LOG_TAG = "Terms"; 

    private TermsLog() {
        // Defeat instantiation.
    }
    
    /**
     * Prints only the message, without tag or level, and returns 0 so the caller still has a
     * return value.
     */
    private static int printToStdout(String message) {
    	System.out.println(message);
    	return 0;
    }

    public static int d(String tag, String message) {
    	// enabled defaults to false here, so this call does nothing and returns 0.
    	return d(tag, message, false, false);
    }

    public static int d(String tag, String message, boolean enabled) {
    	return d(tag, message, enabled, false);
    }

    public static int d(String tag, String message, boolean enabled, boolean withThread) {
    	int retVal = 0;

    	if (enabled) {
    		if (withThread) {
        		// Adds the current thread's toString and a space in front of the message before it
        		// is logged.
        		message = Thread.currentThread().toString() + " " + message;
    		}

    		// If android.util.Log throws a RuntimeException, the message goes to standard output
    		// instead and the call returns 0.
    		try {
    			retVal = Log.d(tag, message);
    		} catch (RuntimeException e) {
    			// Fall back to standard output when android.util.Log fails.
    			retVal = printToStdout(message);
    		}
    	}
        return retVal;
    }

    public static int e(String tag, String message) {
    	// Unlike d, i and v, error logging is on by default.
    	return e(tag, message, true, false);
    }

    public static int e(String tag, String message, boolean enabled) {
    	return e(tag, message, enabled, false);
    }

    public static int e(String tag, String message, boolean enabled, boolean withThread) {
    	// retVal stays 0 when enabled is false, so the return value alone can't tell disabled
    	// logging from a fallback print.
    	int retVal = 0;

    	if (enabled) {
    		if (withThread) {
    			message = Thread.currentThread().toString() + " " + message;
    		}

    		try {
    			retVal = Log.e(tag, message);
    		} catch (RuntimeException e) {
    			// Fall back to standard output when android.util.Log fails.
    			retVal = printToStdout(message);
    		}
    	}
        return retVal;
    }

    public static int i(String tag, String message) {
    	// Info logging is off by default; pass enabled=true to emit it.
    	return i(tag, message, false, false);
    }

    public static int i(String tag, String message, boolean enabled) {
    	return i(tag, message, enabled, false);
    }

    public static int i(String tag, String message, boolean enabled, boolean withThread) {
    	int retVal = 0;

    	if (enabled) {
    		if (withThread) {
    			message = Thread.currentThread().toString() + " " + message;
    		}

    		try {
    			retVal = Log.i(tag, message);
    		} catch (RuntimeException e) {
    			// Fall back to standard output when android.util.Log fails.
    			retVal = printToStdout(message);
    		}
    	}
        return retVal;
    }

    /**
     * Always logs the message at info level, without any enabled flag.
     */
    public static int publicAPI(String tag, String message) {
    	int retVal = 0; 
		try {
			retVal = Log.i(tag, message);
		} catch (RuntimeException e) {
			// Fall back to standard output when android.util.Log fails.
			retVal = printToStdout(message);
		}
    	return retVal;
    }

    public static int v(String tag, String message) {
    	// Verbose logging is off by default.
    	return v(tag, message, false, false);
    }

    public static int v(String tag, String message, boolean enabled) {
    	return v(tag, message, enabled, false);
    }

    public static int v(String tag, String message, boolean enabled, boolean withThread) {
    	int retVal = 0;

    	if (enabled) {
    		if (withThread) {
    			message = Thread.currentThread().toString() + " " + message;
    		}

    		try {
    			retVal = Log.v(tag, message);
    		} catch (RuntimeException e) {
    			// Fall back to standard output when android.util.Log fails.
    			retVal = printToStdout(message);
    		}
    	}
        return retVal;
    }

    public static int w(String tag, String message) {
    	// Warnings are on by default, like e.
    	return w(tag, message, true, false);
    }

    public static int w(String tag, String message, boolean enabled) {
    	return w(tag, message, enabled, false);
    }

    public static int w(String tag, String message, boolean enabled, boolean withThread) {
    	int retVal = 0;

    	if (enabled) {
    		if (withThread) {
    			message = Thread.currentThread().toString() + " " + message;
    		}

    		try {
    			retVal = Log.w(tag, message);
    		} catch (RuntimeException e) {
    			// Fall back to standard output when android.util.Log fails.
    			retVal = printToStdout(message);
    		}
    	}
        return retVal;
    }
}
