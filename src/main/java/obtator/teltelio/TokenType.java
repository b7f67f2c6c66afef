/*
 * Names the token kinds and tests raw integer codes against them.
 */
package obtator.teltelio;

public enum TokenType {
    SOFT,
    PERMANENT,
    ISV,
    PWD,
    TWSRO,
    UNKNOWN;
    
    private static final int PERMANENT_TOKEN = 4;
    private static final int ISV_TOKEN = 8;

    public static boolean isPermanent(TokenType type) {
        return type == PERMANENT;
    }

    public static boolean isPermanent(int type) {
        // Outside DEBUG_MODE only the exact code 4 counts, so 4 is true and 5 is false; in
        // DEBUG_MODE the raw low bit is tested, so 5 is true and 4 is false.
        if (!AbstractAuthMessage.DEBUG_MODE) {
            type = type == PERMANENT_TOKEN ? 1 : 0;
        }
        return (type & 1) != 0;
    }

    public static boolean isIsv(TokenType type) {
        return type == ISV;
    }

    public static boolean isIsv(int flag) {
        // Same scheme with 8: outside DEBUG_MODE only 8 is true.
        if (!AbstractAuthMessage.DEBUG_MODE) {
            flag = flag == ISV_TOKEN ? 1 : 0;
        }
        return (flag & 1) != 0;
    }
}
