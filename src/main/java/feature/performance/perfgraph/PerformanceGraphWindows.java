/*
 * Builds window settings for opening a graph window. createSettings resolves the spread to a combo
 * or EMPTY and wraps it in new content holding one quote element. It allocates and reserves a
 * secondary slot and describes a visible, detached window with default bounds. resolveSpread is
 * also used by the selection's refresh.
 */
package feature.performance.perfgraph;

import java.awt.Rectangle;

import jclient.AppContext;
import jclient.MarketDataContract;

import pelbetec.selection.SelectionTarget;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import belvalio.WindowsSettings;

import trader.common.SecondaryWindowSlot;
import trader.common.factory.WindowManager;
import trader.common.factory.WindowSlotSet;

public class PerformanceGraphWindows {

	/**
	 * Default bounds are a 600 by 600 window at the origin.
	 */
	private static final Rectangle DEFAULT_BOUNDS = new Rectangle(0, 0, 600, 600);

	private static final AppContext app() {
		return AppContext.instance();
	}

	private static WindowManager factory() {
		return app().getWindowManager();
	}

	static final WindowsSettings createSettings(SelectionTarget target, MarketDataContract spread) {
		WindowGroup group = WindowGroup.of(target.getGroupId());
		MarketDataContract resolvedSpread = resolveSpread(spread);
		WindowsSettings result = new WindowsSettings();
		// No menu name is passed, so the configuration's menu name is set to null.
		WindowConfiguration configuration = createConfiguration(group, resolvedSpread, null);
		configuration.setSelectionTarget(target);
		result.add(configuration);
		return result;
	}

	/**
	 * Only combo contracts pass through. Null and any other security type become MarketDataContract.EMPTY.
	 */
	static final MarketDataContract resolveSpread(MarketDataContract spread) {
		if (spread == null) {
			return MarketDataContract.EMPTY;
		}
		// Example: a combo contract is returned as the same instance, while a single-leg contract
		// falls through and becomes EMPTY.
		if (spread.getSecType().isCombo()) {
			return spread;
		}
		return MarketDataContract.EMPTY;
	}

	private static WindowConfiguration createConfiguration(WindowGroup group, MarketDataContract spread, String menu) {

		PerformanceGraphContent content = new PerformanceGraphContent();

		content.addQuoteElement(spread);

		WindowSlotSet slotSet = factory().getSlotSet();

		WindowConfiguration configuration = configure(slotSet, group, menu, DEFAULT_BOUNDS);

		configuration.setContent(content);

		return configuration;
	}

	private static final WindowConfiguration configure(WindowSlotSet slotSet, WindowGroup group, String menu, Rectangle rect) {

		// Each call allocates a new secondary slot and marks it reserved before the configuration
		// uses it.
		SecondaryWindowSlot slot = slotSet.getSecondarySlots().allocate();

		slot.setReserved(true);

		// The configuration is keyed by the slot set's id and the slot's name.
		WindowConfiguration result = new WindowConfiguration(slotSet.getId(), slot.getSlotName());

		result.setSlot(slot);
		result.setVisible(true);
		result.setDetached(true);
		result.setBounds(rect);
		result.setGroup(group);
		result.setMenuName(menu);

		return result;
	}
}
