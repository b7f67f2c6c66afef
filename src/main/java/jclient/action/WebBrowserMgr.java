package jclient.action;

import jclient.AppContext;

/**
 * Opens web pages in the user's browser through the session.
 */
public class WebBrowserMgr implements WebBrowser {

    @Override
    public void open(String url) {
        AppContext.getInstance().openUrl(url);
    }
}
