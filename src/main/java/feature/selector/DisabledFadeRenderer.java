/*
 * Check-list renderer for column items that tints the background of rows whose column the filter
 * accepts, blending it with the look-and-feel color Feature.disabledFadeColor.
 */
package feature.selector;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.UIManager;

import jcolumn.ColumnItem;
import jcolumn.HeaderCheckRenderer;

import obtator.jutils.ColorUtil;

public class DisabledFadeRenderer extends HeaderCheckRenderer {

    final ColumnFilterWrapper filter;
    
    protected DisabledFadeRenderer(ColumnFilterWrapper filter) {
		super(true);
        this.filter = filter;
	}

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean hasFocus) {
        Component c = super.getListCellRendererComponent(list, value, index, selected, hasFocus);
        ColumnItem cr = (ColumnItem) value;
        // The value must be a ColumnItem, otherwise the cast throws; rows the filter rejects keep
        // the superclass background.
        if (filter.accepts(cr.getColumn())) {
            c.setBackground(ColorUtil.blendByAlpha(c.getBackground(), UIManager.getColor("Feature.disabledFadeColor")));
        }
        return c;
    }

}
