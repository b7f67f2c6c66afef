package feature.desktop;

import java.awt.Rectangle;
import java.awt.Window;

import obtator.desktop.SnapType;
import obtator.jclient.MainWindow;

/**
 * Keeps the desktops of the application: registers them, shows, hides and relays them out, tells
 * the user about them, and snaps windows to them.
 */
public interface DesktopService {
    DesktopBroadcaster getBroadcaster();

    void updateBounds(Rectangle r);

    void addCallback(String containerName, jalrotor.models.Callback<DesktopHolder> callback);

    void removeCallbacks(DesktopHolder owner);

    void openWorkspace();

    void applyToAll(boolean visibility, boolean requestFocus);

    boolean anyMatches(MainWindow window);

    void setEnabledAll(boolean enabled);

    DesktopEntry findDesktopAt(Rectangle r);

    void register(DesktopEntry entry);

    void unregister(DesktopEntry entry);

    boolean isAllReady();

    boolean isAnyIconified(DesktopHolder window);

    void showMessage(DesktopHolder window);

    void notifyShown(DesktopHolder window, Window w);

    void notifyHidden(DesktopHolder window, Window w);

    boolean hasDesktop(MainWindow window);

    boolean snap(MainWindow window, SnapType type);

    void hideOthers(DesktopEntry owner, boolean silent);
}
