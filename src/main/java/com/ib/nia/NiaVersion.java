/*
 * Holds the fixed version and build-time strings, with getters and a main method that prints both
 * to standard output.
 */
package com.ib.nia;

import com.ib.jolt.util.DontObfuscate;

/**
 * Represents the current Nia version
 */
@DontObfuscate
public class NiaVersion
{
    private static final String version = "2.6.1";
    private static final String buildTime = "Oct 29, 2015 01:43:12 PM";
    
    
    
    public static String getVersion() 
    { 
        return version; 
    }
    
    
    public static String getBuildTime()
    {
		return buildTime;
    }
    
    
    public static void main( String[] args) 
    {
    	System.out.println( "Nia version = " + version + "; build time = " + buildTime);
    }
}
