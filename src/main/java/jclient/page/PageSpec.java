package jclient.page;

import jclient.Page;

/** A page as a tab names it: the page that the tab is shown on, by default the session's current page. */
public interface PageSpec extends Page {
}
