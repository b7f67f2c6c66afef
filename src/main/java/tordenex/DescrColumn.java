/*
 * A shared, non-editable table column that shows each BasketRow's description left-aligned under a
 * localized Description header, with a width of 200.
 */
package tordenex;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.ClientTableModel;
import jtable.basic.NonEditableColumn;

public class DescrColumn extends NonEditableColumn {
    public static final DescrColumn INSTANCE = new DescrColumn();

    private DescrColumn() {
    }

    @Override
    public String getHeaderText() {
        return Language.get("Description");
    }

    public int getWidth() {
        return 200;
    }

    /**
     * The renderer must be a JLabel and the cell value a BasketRow; anything else throws
     * ClassCastException.
     */
    @Override
    public void updateRenderer(ClientTableModel model, Object value, Component component, boolean selected, boolean focused) {
        JLabel label = (JLabel) component;
        BasketRow pageRow = (BasketRow) value;
        label.setHorizontalAlignment(SwingConstants.LEFT);
        label.setText(pageRow.getDescription());
    }
}
