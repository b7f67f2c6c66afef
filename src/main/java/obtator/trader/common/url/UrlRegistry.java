package obtator.trader.common.url;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import obtator.jutils.Logging;

/**
 * The web addresses that the server hands out in its MISC URLs answer, by name. The answer is a
 * list of name=address pairs separated by commas.
 */
public final class UrlRegistry {
    private static final Map<String, String> s_urls = new ConcurrentHashMap<String, String>();

    private UrlRegistry() {
    }

    /**
     * Stores each pair of the answer, replacing an earlier address of the same name, and tells the
     * MISC URLs check that the server answered.
     */
    public static void parseMiscUrls(String text) {
        int count = 0;
        if (text != null) {
            for (String pair : text.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && eq < pair.length() - 1) {
                    s_urls.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    count++;
                }
            }
        }
        Logging.logInfo("Received " + count + " MISC URLs");
        UrlRequestState.onAnswer();
    }

    /** The address of the name, or the default when the server gave none. */
    public static String get(String name, String defaultUrl) {
        String url = s_urls.get(name);
        return url != null ? url : defaultUrl;
    }
}
