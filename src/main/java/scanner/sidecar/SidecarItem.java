package scanner.sidecar;

import java.awt.Color;
import java.awt.event.ActionListener;

/**
 * An entry shown in a sidecar list: it can be turned off, has a color and reacts when chosen.
 */
public interface SidecarItem {
    boolean isLabelEnabled();

    Color getColor();

    ActionListener getListener();
}
