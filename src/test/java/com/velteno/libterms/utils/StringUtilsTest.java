/*
 * Pins down the edge cases. Blank means null, empty or only whitespace. substringBetween returns
 * what lies between the first open and the next close after it: empty for adjacent delimiters, and
 * null when the input or either delimiter is missing.
 */
package com.velteno.libterms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest
{
    @Test
    public void blankIsNullEmptyOrWhitespace()
    {
        assertTrue(StringUtils.isBlank(null));
        assertTrue(StringUtils.isBlank(""));
        assertTrue(StringUtils.isBlank(" \t\n"));
        assertFalse(StringUtils.isBlank(" a "));
        assertTrue(StringUtils.isNotBlank(" a "));
        assertFalse(StringUtils.isNotBlank(" "));
    }

    @Test
    public void substringBetweenNeedsBothDelimiters()
    {
        // "a[b]c]" gives "b", because the first "]" after "[" ends the match.
        assertEquals("b", StringUtils.substringBetween("a[b]c]", "[", "]"));
        assertEquals("", StringUtils.substringBetween("a[]c", "[", "]"));
        assertNull(StringUtils.substringBetween("a[bc", "[", "]"));
        assertNull(StringUtils.substringBetween("ab]c", "[", "]"));
        assertNull(StringUtils.substringBetween(null, "[", "]"));
    }
}
