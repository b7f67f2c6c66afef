package jclient;

import java.awt.Component;
import java.awt.Font;

/**
 * The styling of a row's cells: the cells of a group row are bold.
 */
public final class CellStyling {
    private CellStyling() {
    }

    public static void applyStyling(RowData row, Component component) {
        Font font = component.getFont();
        if (font != null && row != null) {
            component.setFont(font.deriveFont(row.isGroupRow() ? Font.BOLD : Font.PLAIN));
        }
    }
}
