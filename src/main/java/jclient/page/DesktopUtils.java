package jclient.page;

public enum DesktopUtils {
    PRIMARY_PAGE_ACTION, SECONDARY_PAGE_ACTION
}
