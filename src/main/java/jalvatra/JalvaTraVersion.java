/*
 * Holds a fixed version string and build time, which the static getters return and main prints.
 */
package jalvatra;

import com.ib.jolt.util.DontObfuscate;

@DontObfuscate
public class JalvaTraVersion {

    private static final String    version      = "2.10.1";
    private static final String    buildTime    = "Dec 22, 2015 09:52:43 AM";

    public static String getVersion() {
        return version;
    }
    public static String getBuildTime() {
        return buildTime;
    }

    public static void main(String[] args) {

        // Writes both values on one line to standard output; command-line arguments are ignored.
        System.out.println( "JalvaTra version = " + JalvaTraVersion.getVersion() +
                "; build time = " + JalvaTraVersion.getBuildTime() );

    }

}
