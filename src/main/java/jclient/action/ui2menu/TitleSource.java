package jclient.action.ui2menu;

/**
 * Gives the title of the window that a menu belongs to; null for the default title.
 */
public interface TitleSource {
    String getTitle();
}
