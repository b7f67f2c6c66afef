package jclient.action;

/**
 * Opens web pages in the user's browser.
 */
public interface WebBrowser {
    void open(String url);
}
