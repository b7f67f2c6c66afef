/*
 * Holds the library version string and build time as constants, exposes them through static
 * getters, and prints both on one line when run directly.
 */
package com.ib.jolt;

import com.ib.jolt.util.DontObfuscate;

@DontObfuscate
public class JoltVersion {
	private static final String version = "1.4.3";
	private static final String buildTime = "Oct 13, 2015 09:19:42 AM";
	
	public static String getVersion() {
		return version;
	}
	
	public static String getBuildTime() {
		return buildTime;
	}
	
	public static void main(String[] args) {
		System.out.println("Jolt version = " + version + "; build time = " + buildTime);
	}
}
