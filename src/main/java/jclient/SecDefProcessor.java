package jclient;

import jutils.ErrorLog;

/** Receives the security definitions of a request, or the error that ended it. */
public interface SecDefProcessor extends ProcessListener {
    default void onError(String error) {
        ErrorLog.log("Security definition request failed: " + error);
    }
}
