package jclient;

import java.awt.Desktop;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Map;

import feature.ssoserver.SsoAction;
import jutils.ErrorLog;

/**
 * Opens the pages of the account portal for the session. The portal's single sign-on service is
 * not part of this program: a page opens in the browser only when the setting "SsoUrl" names the
 * portal, with the page and its parameters in the query; otherwise the user is told that the page
 * is not available.
 */
public class SsoHandler {
    private final AppContext m_context;

    public SsoHandler(AppContext context) {
        m_context = context;
    }

    /** Opens the page of the action. */
    public void execute(SsoAction action) {
        String base = m_context.getConfig().getValue("SsoUrl", null);
        if (base == null || !Desktop.isDesktopSupported()) {
            ErrorLog.log("Portal page not available: " + action.getPage());
            m_context.showMessage("The account portal is not available.");
            return;
        }
        try {
            Desktop.getDesktop().browse(new URI(toUrl(base, action)));
        } catch (Exception e) {
            ErrorLog.error("Failed to open portal page " + action.getPage(), e);
        }
    }

    public void submit(SsoAction action) {
        execute(action);
    }

    public void perform(SsoAction action) {
        execute(action);
    }

    /** The address of the page: the portal with the page and its parameters as the query. */
    static String toUrl(String base, SsoAction action) throws UnsupportedEncodingException {
        StringBuilder url = new StringBuilder(base).append(base.contains("?") ? '&' : '?');
        url.append("page=").append(URLEncoder.encode(action.getPage(), "UTF-8"));
        for (Map.Entry<String, String> e : action.getParameters().entrySet()) {
            url.append('&').append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return url.toString();
    }
}
