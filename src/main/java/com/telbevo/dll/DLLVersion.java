package com.telbevo.dll;

/**
 * <pre>
 * This class retrieves the version info for a dll.
 *</pre>
 *
 */
public class DLLVersion{
    static{
        // This runs once when the class is initialised, so a missing library fails on first use of
        // DLLVersion.
        System.loadLibrary("sfnt_jni_check_version");
    }

    /**
     * <pre>
     * Retrieve the version info from the dll.
     * </pre>
     * @param dllPath the path to the dll.
     * @return <i>null</i> on error, the version otherwise.
     */
    public String getVersion(final String dllPath){
        // Bytes the native call leaves unwritten stay zero, and cleanVersionString drops them, so
        // a shorter version string needs no trimming.
        final byte[] ver = new byte[15]; 
        // Only a return of 0 counts as success; any other value gives null.
        if(getDllVersion(dllPath, ver) == 0){
            return cleanVersionString(new String(ver));
        }else{
            return null;
        }
    } // End of getVersion(String)

    /**
     * The raw version info from the native call may contain other
     * characters besides the version number, so only the digits and
     * dots are kept.
     * @param dirty the raw version.
     * @return the cleaned version.
     */
    protected String cleanVersionString(final String dirty){
        final char[] ds = dirty.toCharArray();
        final StringBuffer sb = new StringBuffer();
        for(int i = 0; i < ds.length; i++){
            // Any other character falls through without being kept, so input with no digits or
            // dots yields an empty string.
            switch(ds[i]){
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
            case '.':
                sb.append(ds[i]);
            }
        }
        return sb.toString();
    } // End of cleanVersionString()
    
    native int getDllVersion(final String dllpath, final byte[] version);
    } // End of class DLLVersion
