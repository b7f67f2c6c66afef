package obtator.jfix;

/**
 * '?' matches the literal that checkMsgType treats as no message type given.
 */
public class FixFlags {
    public static final char PLACEHOLDER_CHAR = '?';
    public static final char ZERO_CHAR = '0';
    public static final char ONE_CHAR = '1';
    public static boolean debugMode;
}
