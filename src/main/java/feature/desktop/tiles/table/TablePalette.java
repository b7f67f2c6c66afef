package feature.desktop.tiles.table;

import java.awt.Color;

/**
 * The colours of a tile table's rows that need the user's attention.
 */
public class TablePalette {
    private static final Color ALERT = new Color(255, 204, 204);
    private static final Color SELECTED_ALERT = new Color(230, 150, 150);

    public Color getAlertColor() {
        return ALERT;
    }

    public Color getSelectedAlertColor() {
        return SELECTED_ALERT;
    }
}
