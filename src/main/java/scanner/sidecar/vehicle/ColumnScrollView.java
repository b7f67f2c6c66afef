package scanner.sidecar.vehicle;

import feature.font.FontType;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import scanner.Column;
import scanner.DisplayType;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;

/**
 * Selector popup that scrolls its anchor component into view when a column
 * component is resolved.
 */
class ColumnScrollView extends SelectorPopup {
    final ColumnFilterPanel owner;
	final Component anchor;

	/**
	 * Creates the popup that also brings the anchor component into view.
	 *
	 * @param owner         owning filter panel
	 * @param parent        parent component
	 * @param model         selector model
	 * @param selector      selector model adapter
	 * @param theme         font theme
	 * @param anchor        component anchoring the selector
	 */
	ColumnScrollView(final ColumnFilterPanel owner, final Component parent, final SelectorModel model,
			final SelectorTreeModel selector, final FontType theme, final Component anchor) {
		super(parent, model, selector, theme);
        this.owner = owner;
		this.anchor = anchor;
	}

	/**
	 * Creates the component for the given column and scrolls the anchor into view.
	 *
	 * @param columnId column identifier
	 * @return corresponding UI component
	 */
	@Override
	public Component resolveColumnComponent(final String columnId) {
	    // Integer.valueOf throws NumberFormatException when the id is null or not a decimal
	    // integer, so only numeric column ids resolve.
	    final Column column = new Column(Integer.valueOf(columnId));
	    // A column already in the panel's column model is created as a label instead of with its
	    // default display type.
	    if (ColumnFilterPanel.filterPanelOf(owner).getColumnModel().containsColumn(column)) {
	        column.setDisplayType(DisplayType.LABEL);
	    }
	    final Component result = ColumnFilterPanel.filterPanelOf(owner).createColumnComponent(column);
		// The anchor need not sit in a scroll pane. Without a JViewport ancestor this is null and
		// no scrolling happens.
		JViewport parent = (JViewport)SwingUtilities.getAncestorOfClass(JViewport.class, anchor);
		if (parent != null) {
			final Rectangle bounds = anchor.getBounds();
			// The anchor's bounds are expressed relative to the viewport's view before scrolling.
			final Rectangle target = SwingUtilities.convertRectangle(anchor.getParent(), bounds, parent.getView());
			parent.scrollRectToVisible(target);
		}
		// The component is returned whether or not scrolling took place.
		return result;
	}
}
