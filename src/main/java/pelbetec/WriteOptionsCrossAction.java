/*
 * Hotkey action that runs a WriteOptionsCrossTask on the current selection and also acts as a
 * selection filter for options crosses. Both filter checks look only at the first selected item,
 * which must be an order, and then apply the conditions in isCrossable.
 */
package pelbetec;

import norrivio.attribs.CrossType;

import java.awt.Component;

import jclient.AppContext;
import jclient.Quote;

import jfix.FixOrderState;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

import feature.selector.FeatureKey;

import trader.common.tag.TimeTagLabels;
import trader.order.OrderSource;

/** Hotkey action for writing an options cross.
 */
public class WriteOptionsCrossAction extends OrderHotkeyAction implements SelectionFilter {

	public WriteOptionsCrossAction() {
		super(TimeTagLabels.WRITE_OPTIONS_CROSS.getLabel());
	}

	/** {@inheritDoc} 
	 * @return WRITE_OPTIONS_CROSS tag name */
	@Override
	public String getTagName() {
		return TimeTagLabels.WRITE_OPTIONS_CROSS.getName();
	}
	
	/** {@inheritDoc}  
	 *  Implementation runs the options cross task on the selection. */
	@Override
	public void execute(
		final AppContext appContext,
		final Component hotkeyComponent)
		throws ActionException {

		applyToSelection(hotkeyComponent, new WriteOptionsCrossTask(this));

	}
	
	/** Implements  SelectionFilter.isSelectedCross */
	@Override
	public boolean isSelectedCross(Selection selection) {
		// Gives the same answer as isCrossSelectable for any selection.
		Quote order = findCrossOrder(selection);
		return isCrossable(order);
	}

	/** Implements  SelectionFilter.isCrossSelectable */
	@Override
	public boolean isCrossSelectable(Selection selection) {
		Quote order = findCrossOrder(selection);
		return isCrossable(order);
	}

	/**
	 * Returns null for an empty selection or when the first item is not an order, and later items
	 * are never read; for example, items [contract, order] yield null.
	 */
	private static Quote findCrossOrder(Selection selection) {
		SelectedItem[] items = selection.getItems();
		if (items.length == 0)
			return null;

		SelectedItem item = items[0];
		if (!item.isOrder())
			return null;

		return item.getOrder();
	}

	/** True if order is an eligible options cross */
	public static boolean isCrossable(Quote order) {
		// Every condition must hold: a valid order, the cross type feature and OPTIONS_CROSS both
		// enabled, source CROSS in state CROSS_READY, a supported cross type and unrestricted
		// details. The && chain stops at the first false, so the order's getters run only after
		// Quote.isInvalid returns false.
		return !Quote.isInvalid(order)
			&& CrossType.FEATURE.isEnabled()
			&& getApplication().getFeatureSelector().isEnabled(FeatureKey.OPTIONS_CROSS) 
			&& order.getSource() == OrderSource.CROSS
			&& order.getFixState() == FixOrderState.CROSS_READY
			&& CrossType.isSupported(order.getCrossType())
			&& !order.getDetails().isRestricted();
	}

}
