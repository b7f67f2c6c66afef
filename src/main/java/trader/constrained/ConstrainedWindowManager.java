package trader.constrained;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.ClientFrame;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import trader.common.SecondaryWindowSlot;
import trader.common.factory.ToolWindow;
import trader.common.factory.WindowRestoreCallback;
import trader.common.tag.ActionTag;
import trader.tab.PanelPlacement;
import trader.tab.TabPolicy;
import trader.tab.TemplateCache;

/**
 * Manages the numbered windows of a contract tool. Each window fills a slot of the tool.
 */
public abstract class ConstrainedWindowManager implements ToolWindow {
	private final List<SecondaryWindowSlot> m_slots = new ArrayList<>();

	protected abstract ActionTag getTag();

	public abstract String getContractPanelName();

	/** Whether the tool is restricted to some users. */
	protected abstract boolean isRestricted();

	/**
	 * Restores the window of a slot.
	 *
	 * @param tickerSynced whether the window follows the ticker
	 */
	public abstract void restoreSlot(int slotId, boolean tickerSynced);

	protected abstract boolean ownsFrame(ClientFrame frame);

	protected static AppContext getClient() {
		return AppContext.getInstance();
	}

	/**
	 * Hands each window configuration saved under the name in the slot set to the callback, with
	 * a free slot for the window.
	 */
	protected void restoreWindow(int slotId, String name, WindowRestoreCallback callback) {
		String key = slotId + ":" + name;
		for (WindowConfiguration configuration : new ArrayList<>(getClient().getSettings().getWindowConfigurations())) {
			if (key.equals(configuration.getKey())) {
				callback.onRestore(slotId, configuration, newSlot(name));
			}
		}
	}

	/**
	 * The slot of an open window of the tool in the group, else a free slot for a new one.
	 *
	 * @param except a window not to be taken, or null
	 * @param policy how the window is brought to the user
	 */
	protected SecondaryWindowSlot findSlot(WindowGroup group, ClientFrame except, TabPolicy policy) {
		for (SecondaryWindowSlot slot : m_slots) {
			ClientFrame frame = slot.getFrame();
			if (frame instanceof TemplateCache && frame != except && ownsFrame(frame)
					&& ((TemplateCache) frame).getWindowGroup() == group) {
				return slot;
			}
		}
		return newSlot(getContractPanelName());
	}

	private SecondaryWindowSlot newSlot(String name) {
		SecondaryWindowSlot slot = getClient().getDesktop().findFreeSlot(name);
		if (!m_slots.contains(slot)) {
			m_slots.add(slot);
		}
		return slot;
	}

	/**
	 * Opens a window of the tool in the slot that shows the panel.
	 *
	 * @param listener hears the window's events, or null
	 * @param options options of the window, or null
	 */
	protected TemplateCache createWindow(SecondaryWindowSlot slot, String name, Component panel, WindowListener listener,
			Object options, Dimension size) {
		TemplateCache window = new TemplateCache(name);
		window.addPanel(panel, PanelPlacement.MAIN);
		window.setContextName(name);
		window.setSize(size);
		slot.setFrame(window);
		if (listener != null) {
			window.addWindowListener(listener);
		}
		window.completeLayout();
		return window;
	}
}
