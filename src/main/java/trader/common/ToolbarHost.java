package trader.common;

import java.awt.event.ComponentListener;
import java.util.List;

import javax.swing.JComponent;

import feature.selector.ToolbarSelector;

import jtoolbar.MenuEntry;
import jtoolbar.OverflowControl;
import jtoolbar.ToolbarItem;

/**
 * A component that holds toolbar items and moves those that do not fit into an overflow menu.
 */
public interface ToolbarHost {
	/** The component whose size decides what fits. */
	JComponent getComponent();

	/** The component that holds the items. */
	JComponent getToolbar();

	/** Which items the toolbar shows, or null to show the visible ones. */
	ToolbarModel getModel();

	/** Describes the items for the overflow menu. */
	ToolbarSelector getSelector();

	void addComponentListener(ComponentListener listener);

	void removeComponentListener(ComponentListener listener);

	/** The items, in order. */
	List<Object> getItems();

	/** Whether the user has cut the item from the toolbar. */
	boolean isCut(Object item);

	/** Where the user placed the item, or -1. */
	int getPlacedIndex(Object item);

	void insertItem(int index, ToolbarItem item);

	void clearItems();

	void addOverflowControl(OverflowControl control);

	void removeOverflowControl(OverflowControl control);

	/** The first entry of the overflow menu in "more" mode. */
	MenuEntry createLeadingEntry();
}
