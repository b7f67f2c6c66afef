package feature.mt.client;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Checks and encodes the URLs of news sources.
 */
public final class UrlUtils
{
    private UrlUtils()
    {
    }

    /** True for a well formed http, https or file URL. */
    public static boolean isValid(String url)
    {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            String protocol = new URL(url).getProtocol();
            return "http".equals(protocol) || "https".equals(protocol) || "file".equals(protocol);
        }
        catch (Exception e) {
            return false;
        }
    }

    /** The URL encoded as a form parameter (UTF-8). */
    public static String encode(String url)
    {
        return URLEncoder.encode(url == null ? "" : url, StandardCharsets.UTF_8);
    }
}
