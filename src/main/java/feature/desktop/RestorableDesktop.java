package feature.desktop;

import java.awt.Rectangle;

import feature.tabs.OpenTabHandle;

import obtator.desktop.SnapType;

/**
 * A desktop whose state is kept when it is restored: its bounds, whether it is hidden or
 * snapped, its tab and its configuration.
 */
public interface RestorableDesktop {
    Rectangle getBounds();

    boolean isHidden();

    SnapType getSnapType();

    OpenTabHandle getTab();

    DesktopConfiguration getConfiguration();
}
