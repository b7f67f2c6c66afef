/*
 * A shared, non-editable table column that shows each BasketRow's exchange left-aligned under a
 * localized Exchange header.
 */
package tordenex;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.ClientTableModel;
import jtable.basic.NonEditableColumn;

public class ExchColumn extends NonEditableColumn {
    public static final ExchColumn INSTANCE = new ExchColumn();

    private ExchColumn() {
    }

    @Override
    public String getHeaderText() {
        return Language.get("Exchange");
    }

    /**
     * Casts the renderer to JLabel and the value to BasketRow, so other types throw
     * ClassCastException; the alignment is set again on every render.
     */
    @Override
    public void updateRenderer(ClientTableModel model, Object value, Component component, boolean selected, boolean focused) {
        JLabel label = (JLabel) component;
        BasketRow pageRow = (BasketRow) value;
        label.setHorizontalAlignment(SwingConstants.LEFT);
        label.setText(pageRow.getExchange());
    }
}
