/*
 * Declares how main windows are snapped to an anchor, checked for snapping, laid out from a
 * single-layout and a resizable flag, and reset.
 */
package obtator.desktop;

import obtator.jclient.MainWindow;

public interface DesktopController {
    
    boolean trySnap(MainWindow w, SnapType anchor);

    void applyLayout(boolean singleLayout, boolean isResizable);

    boolean isSnapped(MainWindow w);
    boolean canSnap(MainWindow w);

    void reset();
}
