package talrenex;

import java.util.Locale;

/**
 * Account codes and execution ids as they are compared: without surrounding blanks and, unless
 * their case matters, in upper case.
 */
public final class AccountUtil {

    private AccountUtil() {
    }

    /** The key of an execution id; null stays null. */
    public static String toExecKey(String execId, boolean keepCase) {
        if (execId == null) {
            return null;
        }
        String key = execId.trim();
        return keepCase ? key : key.toUpperCase(Locale.ROOT);
    }

    /** The account code of a FIX account field; null and blank give an empty code. */
    public static String parseAccount(String text) {
        return text == null ? "" : text.trim().toUpperCase(Locale.ROOT);
    }
}
