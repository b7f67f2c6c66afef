package trader.tab;

import java.awt.Component;
import java.util.List;

import trader.action.Destroyable;
import trader.action.Orders;
import trader.common.hotkey.HotkeyHandler;

/**
 * The component that hosts a tab and answers for it: its actions, hotkeys and orders.
 */
public interface TabHost extends TabComponent {
	Destroyable getActionSource();

	HotkeyHandler getHotkeyHandler();

	Orders getIOrders();

	Tabable getTabable();

	/** Components shown beside the tab, such as toolbar extras. */
	List<Component> getExtraComponents();
}
