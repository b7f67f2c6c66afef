package trader.order.entry;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import feature.selector.SelectorFeature;

import jclient.Quote;

import trader.common.PopupException;
import trader.common.composite.ComponentElement;

/**
 * A tab of an order entry window that edits one part of the order. It loads that part from the
 * order, checks it on save and writes it back in applyToOrder.
 */
public abstract class OrderEntryPanel extends JPanel {
	private final OrderEntry m_entry;
	private final ComponentElement m_element;

	protected OrderEntryPanel(OrderEntry entry, ComponentElement element) {
		m_entry = entry;
		m_element = element;
	}

	/** The window that shows the tab, or null while it is not shown. */
	public Window getOwnerWindow() {
		return SwingUtilities.getWindowAncestor(this);
	}

	public Quote getOrder() {
		return m_entry.getOrder();
	}

	public boolean isEditable() {
		return m_entry.isEditable();
	}

	public abstract SelectorFeature getElementType();

	/** Checks what was entered; a fault is shown at the component that holds it. */
	public abstract void save() throws PopupException;

	public abstract void applyToOrder();

	public abstract void load();

	/** Enables the tab's components while the order can be changed. */
	public void updateEnabled(int parentSize) {
		boolean enabled = isEditable();
		for (Component child : getComponents()) {
			child.setEnabled(enabled);
		}
	}

	public void dispose() {
		removeAll();
	}
}
