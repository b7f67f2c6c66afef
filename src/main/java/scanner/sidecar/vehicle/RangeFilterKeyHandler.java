/*
 * Value key handler for a range filter panel. When the data changes, it copies the range control's
 * min and max into the filter's min and max editors as text, then sends a synthetic key release to
 * each editor. The handler is never editable, is always enabled and visible, and reports F as its
 * key code. Its key delay is 300 scaled for the owner's font. Its pattern provider formats
 * histogram bounds through the panel's current filter, so they match the filter's own values.
 */
package scanner.sidecar.vehicle;

import feature.font.FontSizeAdjuster;

import java.awt.Component;
import java.awt.event.KeyEvent;

import jutils.ErrorLog;

import scanner.Column;
import scanner.filter.RangeFilter;
import scanner.filter.ui.FilterFieldView;

class RangeFilterKeyHandler implements ValueKeyHandler {

	private final PatternFilterProvider keyListener;
	private final int keyCodeDelay;

	final RangeFilterPanel owner;

	RangeFilterKeyHandler(RangeFilterPanel owner) {
		this.owner = owner;
		this.keyListener = new RangeKeyListener(this);
		// The delay is computed once at construction, so a later change to the font type does not
		// update it.
		this.keyCodeDelay = FontSizeAdjuster.scale(300, owner.getOwner().getFontType().font());
	}

	@Override
	public void onDataChanged(boolean changed) {
		int flag = SidecarFilterPanel.flag;
		RangeValue range = RangeFilterPanel.getRangeControl(owner).getState().getRange();
		double min = range.getMin();
		double max = range.getMax();

		SidecarFilterOptions options = owner.getOwner();
		RangeFilter filter = owner.getFilter();
		ColumnValueFormatter formatter = options.getFormatter();

		Column column = options.getColumn();

		Component c1 = filter.getMinField().getEditorComponent();
		RangeFilterPanel minPanel = owner;
		FilterFieldView minHandler = RangeFilterPanel.getStartFilterView(owner);
		String minText;
		// With flag 0, a bound that ErrorLog.isValid rejects is written as empty text instead of a
		// formatted number; with any other flag, it is always formatted.
		if (flag == 0) {
			if (ErrorLog.isValid(min)) {
				minText = ErrorLog.format(min);
			} else {
				minText = "";
			}
		} else {
			minText = ErrorLog.format(min);
		}

		// The min bound is applied before the max bound, and both use the same formatter, filter
		// and column.
		RangeFilterPanel.applyBoundValue(minPanel, formatter, filter, column, minHandler, c1, minText);
		Component c2 = filter.getMaxField().getEditorComponent();
		RangeFilterPanel maxPanel = owner;
		FilterFieldView maxHandler = RangeFilterPanel.getEndFilterView(owner);
		String maxText;
		if (flag == 0) {
			if (ErrorLog.isValid(max)) {
				maxText = ErrorLog.format(max);
			} else {
				maxText = "";
			}
		} else {
			maxText = ErrorLog.format(max);
		}

		RangeFilterPanel.applyBoundValue(maxPanel, formatter, filter, column, maxHandler, c2, maxText);
		// Synthetic KEY_RELEASED events with VK_UP are sent to both editors, so their key
		// listeners run as they would after a key was typed over the new text.
		c1.dispatchEvent(new KeyEvent(c1, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
		c2.dispatchEvent(new KeyEvent(c2, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public PatternFilterProvider getKeyListener() {
		return keyListener;
	}

	@Override
	public int getKeyDelay() {
		return keyCodeDelay;
	}

	@Override
	public int getKeyCode() {
		return KeyEvent.VK_F;
	}

	/**
	 * Formats the bounds of the histogram as the filter formats its values.
	 */
	private static final class RangeKeyListener implements PatternFilterProvider {
		private final RangeFilterKeyHandler owner;

		RangeKeyListener(RangeFilterKeyHandler owner) {
			this.owner = owner;
		}

		@Override
		public String format(double value) {
			// Looks up the filter through the outer handler's panel on every call, so a filter
			// that has been replaced is picked up.
			return FilterValueFormat.format(owner.owner.getFilter(), value);
		}
	}
}
