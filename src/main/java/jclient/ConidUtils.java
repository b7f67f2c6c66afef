package jclient;

/**
 * Checks contract ids.
 */
public final class ConidUtils {
    private ConidUtils() {
    }

    /** Contract ids are positive. */
    public static boolean isValid(int conid) {
        return conid > 0 && conid != Integer.MAX_VALUE;
    }
}
