/*
 * Checks that DLLVersion reads a dotted version from a DLL and returns null for missing or non-DLL
 * files.
 */
package com.telbevo.dll;

import static org.junit.Assert.*;

import org.junit.Test;

public class DLLVersionTest{
    @Test
    public void getVersion(){
        final DLLVersion d = new DLLVersion();
        assertEquals("1.2.3.4", d.getVersion("src/test/resources/version.dll"));
        assertNull(d.getVersion("missing.dll"));
        // This file exists but is not a DLL, unlike the missing path above.
        assertNull(d.getVersion("pom.xml"));
    }
}
