/*
 * Contract for a top-level application window item: visibility, focus and z-order control, lock
 * and dirty flags, read-only mode, and the login, connection, user, server and host details it
 * reports, plus its desktop region.
 */
package obtator.jclient;

import obtator.desktop.DesktopRegion;

public interface MainWindow extends Item {
    // What you can do with a frame.
    void reloadState();

    void setInputEnabled(boolean enabled);
    
    void setVisible(boolean shown);

    void toFront();

    int getWindowMode();

    boolean isVisible();

    String getTitle();

    boolean isLocked();

    boolean onTop();

    boolean isDirty();

    void setAlwaysOnTop(boolean alwaysOnTop);

    boolean isAlwaysOnTop();

    boolean getFocusableWindowState();

    void setFocusableWindowState(boolean focusable);

    void setReadOnly(boolean readOnly);

    void closeWindow();

    boolean isLoggedIn();

    boolean isConnected();

    String getUserName();

    String getServerName();

    String getHost();

    String getLabel();

    DesktopRegion getDesktop();
}
