package cybezo.settings;

import java.awt.Color;
import java.awt.Component;

/**
 * Shows a color setting on a component, such as the cell of a settings table.
 */
public interface ColorRenderer {

    void setForegroundColor(Component comp, Color color);
}
