package trader.common;

import javax.swing.JComponent;

import jtoolbar.OverflowControl;

/**
 * Which items a toolbar shows, and under which keys.
 */
public interface ToolbarModel {
	/** Whether the item belongs to the toolbar. */
	boolean isIncluded(Object item);

	/** The control that the toolbar's own overflow uses, or null. */
	OverflowControl getOverflowControl(JComponent toolbar);

	/** The key by which the item can be hidden. */
	String getKey(Object item);
}
