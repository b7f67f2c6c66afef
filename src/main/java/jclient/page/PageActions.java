package jclient.page;

public enum PageActions {
    OPEN_LINEUP, SHOW_PAGE
}
