package com.ib.nia.omed;

import com.ib.jolt.util.DontObfuscate;

/** Version of the model navigator (option model editor) component. */
@DontObfuscate
public class ModelNavVersion {

    private static final String    version      = "2.6.1";

    public static String getVersion() {
        return version;
    }
}
