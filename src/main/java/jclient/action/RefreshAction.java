package jclient.action;

/**
 * Refreshes what a window shows before its menus are brought up to date.
 */
public interface RefreshAction {
    void execute();
}
