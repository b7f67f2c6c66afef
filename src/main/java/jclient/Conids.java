package jclient;

/**
 * Contract ids.
 */
public final class Conids {
    private Conids() {
    }

    public static boolean isValid(int conid) {
        return ConidUtils.isValid(conid);
    }
}
