/*
 * Shared one-letter code strings and the "api" mode string, available to any class that implements
 * or references this interface.
 */
package obtator.jfix;

public interface ConnectionCodes {
    public static final String CODE_S = "S";
    public static final String CODE_I = "I";
    public static final String CODE_W = "W";
    public static final String CODE_G = "G";
    public static final String CODE_H = "H";
    public static final String CODE_E = "E";
    public static final String API_MODE = "api";
}
