package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

import feature.selector.SubscriptionSet;

/**
 * The menus and tool bars that pages register with the session. Each registration is added to
 * the page's subscriptions, so destroying them when the page closes removes the item again.
 */
public class UiRegistry {
	private final List<JComponent> m_toolbarMenus = new CopyOnWriteArrayList<JComponent>();
	private final List<JComponent> m_displayMenus = new CopyOnWriteArrayList<JComponent>();
	private final List<JComponent> m_toolBars = new CopyOnWriteArrayList<JComponent>();

	public UiRegistry getMenuRegistry() {
		return this;
	}

	public UiRegistry getToolBarRegistry() {
		return this;
	}

	public void registerToolbarMenu(JComponent menu, SubscriptionSet subscriptions) {
		add(m_toolbarMenus, menu, subscriptions);
	}

	public void registerDisplayMenu(JComponent menu, SubscriptionSet subscriptions) {
		add(m_displayMenus, menu, subscriptions);
	}

	public void register(JComponent toolBar, SubscriptionSet subscriptions) {
		add(m_toolBars, toolBar, subscriptions);
	}

	private static void add(List<JComponent> items, JComponent item, SubscriptionSet subscriptions) {
		items.add(item);
		subscriptions.add(new Registration(items, item));
	}

	/** Removes its item from the registry when destroyed. */
	private static final class Registration {
		private final List<JComponent> m_items;
		private final JComponent m_item;

		Registration(List<JComponent> items, JComponent item) {
			m_items = items;
			m_item = item;
		}

		public void destroy() {
			m_items.remove(m_item);
		}
	}
}
