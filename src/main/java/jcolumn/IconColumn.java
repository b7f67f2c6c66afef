package jcolumn;

import javax.swing.Icon;

/**
 * A ticker column whose cells show an icon and a text for the item.
 */
abstract class IconColumn extends TickerColumn {

	protected IconColumn(ColumnKey key) {
		super(key == null ? -1 : key.getId());
	}

	protected abstract Icon getIcon(CellItem item, CellView view);

	/** Whether the column cannot be removed from a layout. */
	protected boolean isLocked() {
		return false;
	}

	protected String formatText(String text, Layout layout, CellItem item, CellView view) {
		return text;
	}

	protected boolean hasValue(CellItem item, CellView view) {
		return item != null;
	}

	protected String getText(Layout layout, CellItem item) {
		return item == null ? null : String.valueOf(item.contract());
	}

	/** Fills the view with the item's icon and text. */
	public void render(Layout layout, CellItem item, CellView view) {
		view.clear();
		if (hasValue(item, view)) {
			view.addText(formatText(getText(layout, item), layout, item, view), getIcon(item, view));
		}
	}
}
