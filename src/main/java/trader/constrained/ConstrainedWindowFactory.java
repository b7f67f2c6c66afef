package trader.constrained;

import java.awt.Dimension;
import java.util.Iterator;

import belvalio.IWintabConfigurationMap;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import belvalio.WindowsSettings;

import jclient.AppContext;
import jclient.ClientFrame;
import jclient.Desktop;
import jclient.RestorableWindow;

import jutils.ArString;

import trader.common.SecondaryWindowSlot;
import trader.common.factory.ToolWindow;
import trader.common.factory.SavedWindowRestorer;
import trader.common.factory.WindowFactory;
import trader.common.tag.ActionTag;
import trader.tab.TabCreationListener;
import trader.tab.TabPlacement;
import trader.tab.Tabable;
import trader.tab.TabSet;
import trader.tab.TemplateCache;

import veldaren.wintab.WindowTabContext;

/**
 * The factory of a tool's windows of one type.
 */
public abstract class ConstrainedWindowFactory implements ToolWindow, WindowFactory {
	private final int m_typeId;

	protected ConstrainedWindowFactory(int typeId) {
		m_typeId = typeId;
	}

	public int getTypeId() {
		return m_typeId;
	}

	public abstract String getConfigKey();

	public abstract String getDisplayName();

	protected abstract ActionTag getTitleTag();

	protected abstract boolean isOwnFrame(ClientFrame frame);

	public abstract void restoreWindows(int desktopLevel, boolean exportReferences);

	protected AppContext getAppContext() {
		return AppContext.getInstance();
	}

	/**
	 * The plugin that shows the window of the instance; its content is kept in the map under the
	 * instance's key.
	 */
	public abstract WindowTabContext createPlugin(ArString instances, String instanceName,
			IWintabConfigurationMap configurationMap);

	/**
	 * Opens a window of the kind in the slot, filled with the contents of the configuration, as
	 * a saved window is restored.
	 */
	@Override
	public void createWindow(int newViewNum, WindowConfiguration oldViewWindowConfig, SecondaryWindowSlot windowSlot) {
		RestorableWindow window = new RestorableWindow(getAppContext(), windowSlot, getDisplayName());
		getAppContext().getDesktop().restoreWindow(newViewNum, window, oldViewWindowConfig);
	}

	/** The open frames of the desktop. */
	protected Desktop getFrames() {
		return getAppContext().getFrames();
	}

	/**
	 * Reserves the slot that a new window of the kind fills: the named one when a name is given
	 * and the desktop has it, else a free one of the kind.
	 */
	protected SecondaryWindowSlot createWindowSlot(WindowGroup group, String slotName, ConstrainedFrameOption option,
			TabSet tabs) {
		Desktop desktop = getAppContext().getDesktop();
		SecondaryWindowSlot slot = slotName == null ? null : desktop.find(slotName);
		return slot != null ? slot : desktop.findFreeSlot(option.name());
	}

	/**
	 * Hands each saved window of the name, with its slot, to the restorer.
	 */
	protected void restoreWindows(int desktopLevel, String name, SavedWindowRestorer restorer) {
		WindowsSettings windows = getAppContext().getWorkspace().getWindowsSettings();
		if (windows == null) {
			return;
		}
		for (Iterator<WindowConfiguration> it = windows.windowIterator(); it.hasNext();) {
			WindowConfiguration configuration = it.next();
			if (name.equals(configuration.getName())) {
				SecondaryWindowSlot slot = configuration.getSlot();
				restorer.restore(desktopLevel, configuration,
						slot != null ? slot : getAppContext().getDesktop().findFreeSlot(name));
			}
		}
	}

	/**
	 * Opens a template frame that shows the tab and tells the listener once it is created.
	 *
	 * @param slot the window slot that the frame fills
	 * @param options options of the frame, or null
	 */
	protected TemplateCache makeWintabGridTabFrameInternal(Object slot, String title, Tabable tab,
			TabCreationListener listener, Object options, Dimension size) {
		TemplateCache frame = new TemplateCache(title);
		if (slot instanceof SecondaryWindowSlot) {
			((SecondaryWindowSlot) slot).setFrame(frame);
		}
		frame.addTab(tab, TabPlacement.DEFAULT);
		frame.setSize(size);
		frame.completeSetup();
		frame.setVisible(true);
		if (listener != null) {
			listener.onTabCreated(tab);
		}
		return frame;
	}
}
