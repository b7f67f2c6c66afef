package trader.tab;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import feature.font.FontType;

import jclient.AppContext;

import belvalio.WindowGroup;

import veldaren.wintab.WindowTabContext;

import trader.common.HelpPage;

/**
 * The panel of a tool's tab, built for the tool's context. Subclasses show their content in it
 * and hear when the tab becomes active, when it is ready and when it is destroyed.
 */
public class TabPanel extends JPanel {
	private final WindowTabContext m_tabable;

	public TabPanel(WindowTabContext tabable) {
		super(new BorderLayout());
		m_tabable = tabable;
	}

	/**
	 * @param owner the object that shows the panel
	 */
	public TabPanel(Object owner, LayoutManager layout) {
		super(layout);
		m_tabable = owner instanceof WindowTabContext ? (WindowTabContext) owner : null;
	}

	/** The context of the tool that the tab shows. */
	public WindowTabContext getTabable() {
		return m_tabable;
	}

	protected AppContext getClient() {
		return AppContext.getInstance();
	}

	public String getTitle() {
		return getName();
	}

	public HelpPage getHelpPage() {
		return HelpPage.DEFAULT;
	}

	/** Whether the tab can be dragged out into a window of its own. */
	public boolean isDetachable() {
		return true;
	}

	public FontType getFontType() {
		return FontType.MOSAIC;
	}

	/** Repaints the panel when its tab becomes active or inactive. */
	public void setTabActive(boolean active) {
		repaint();
	}

	/** Called once the tab is shown in its frame. */
	public void onTabableReady() {
		revalidate();
	}

	/** The id of the window group of the panel's window; GROUP_NONE's while it has none. */
	public int getGroupId() {
		return WindowGroup.of(this).getId();
	}

	/** The frame that shows the tab, or null. */
	public TabFrame getTabFrame() {
		return (TabFrame) SwingUtilities.getAncestorOfClass(TabFrame.class, this);
	}

	/** Releases the panel's content. */
	public void destroy() {
		removeAll();
	}
}
