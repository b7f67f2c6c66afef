package trader.constrained;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.ClientFrame;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import trader.common.SecondaryWindowSlot;
import trader.common.WindowResources;
import trader.common.factory.ToolWindow;
import trader.common.factory.WindowRestoreHandler;
import trader.common.tag.ActionTag;
import trader.tab.FrameHost;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.tab.TabPlacement;
import trader.tab.TabableCallback;
import trader.tab.TabableWindow;

/**
 * The base of a tool whose windows are tab frames of limited number. Each window fills a slot;
 * the tool is also what its restored windows are rebuilt from.
 */
public abstract class ConstrainedWindowBase implements WindowResources, ToolWindow {
	private final List<SecondaryWindowSlot> m_slots = new ArrayList<>();

	/**
	 * Restores a saved window.
	 *
	 * @param suppressOptions whether the options of the window are left out
	 */
	public abstract void restoreWindow(int settingId, boolean suppressOptions);

	public abstract String getWindowTitle();

	protected abstract ActionTag getActionTag();

	protected abstract boolean isDefaultVisible();

	/** Whether the frame can show the tool. */
	protected abstract boolean acceptsFrame(ClientFrame frame);

	/**
	 * Hands each window configuration saved under the title in the setting's slot set to the
	 * handler.
	 */
	protected void restoreFromSetting(int settingId, String title, WindowRestoreHandler handler) {
		String key = settingId + ":" + title;
		for (WindowConfiguration configuration : new ArrayList<>(AppContext.getInstance().getSettings().getWindowConfigurations())) {
			if (key.equals(configuration.getKey())) {
				handler.restore(settingId, configuration, this);
			}
		}
	}

	/**
	 * The slot of an open window of the tool, else a free slot for a new one. A window shown as a
	 * tab host serves any group; a window of its own serves only its group.
	 *
	 * @param except a window not to be taken, or null
	 */
	protected SecondaryWindowSlot findWindowSlot(WindowGroup group, ClientFrame except, FrameHost host) {
		for (SecondaryWindowSlot slot : m_slots) {
			ClientFrame frame = slot.getFrame();
			if (frame != null && frame != except && acceptsFrame(frame)
					&& (host == FrameHost.TAB || groupOf(frame) == group)) {
				return slot;
			}
		}
		SecondaryWindowSlot slot = AppContext.getInstance().getDesktop().findFreeSlot(getWindowTitle());
		if (!m_slots.contains(slot)) {
			m_slots.add(slot);
		}
		return slot;
	}

	private static WindowGroup groupOf(ClientFrame frame) {
		return frame instanceof MultiTabFrame ? ((MultiTabFrame) frame).getWindowGroup() : null;
	}

	/**
	 * Opens a tab frame in the slot that shows the view; a view that is a window of its own tells
	 * the callback once it is ready.
	 *
	 * @param slot the window slot that the frame fills
	 * @param options options of the frame, or null
	 */
	protected MultiTabFrame createFrame(Object slot, String title, TabContent view, TabableCallback callback, Object options,
			Dimension size) {
		MultiTabFrame frame = new MultiTabFrame(title);
		frame.addTab(view, TabPlacement.DEFAULT);
		frame.setSize(size);
		if (slot instanceof SecondaryWindowSlot) {
			((SecondaryWindowSlot) slot).setFrame(frame);
		}
		frame.setVisible(isDefaultVisible());
		if (callback != null && view instanceof TabableWindow) {
			callback.onReady((TabableWindow) view);
		}
		return frame;
	}
}
