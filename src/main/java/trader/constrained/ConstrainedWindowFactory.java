package trader.constrained;

import java.awt.Dimension;

import jclient.AppContext;
import jclient.ClientFrame;

import trader.common.tag.ActionTag;
import trader.tab.TabCreationListener;
import trader.tab.TabPlacement;
import trader.tab.Tabable;
import trader.tab.TemplateCache;

/**
 * The factory of a tool's windows of one type.
 */
public abstract class ConstrainedWindowFactory {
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
	 * Opens a template frame that shows the tab and tells the listener once it is created.
	 *
	 * @param slot the window slot that the frame fills
	 * @param options options of the frame, or null
	 */
	protected TemplateCache makeWintabGridTabFrameInternal(Object slot, String title, Tabable tab,
			TabCreationListener listener, Object options, Dimension size) {
		TemplateCache frame = new TemplateCache(title);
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
