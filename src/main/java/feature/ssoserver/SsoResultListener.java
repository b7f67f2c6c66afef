package feature.ssoserver;

import java.util.Properties;

/**
 * Hears the result of a single sign-on request: the parameters read back with the page's
 * address, or the error.
 */
public interface SsoResultListener {
    void onSuccess(Properties readParams, String url);

    void onError(String error);
}
