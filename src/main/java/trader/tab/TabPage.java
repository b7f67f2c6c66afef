package trader.tab;

import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import feature.font.FontSettings;
import feature.font.FontType;

import jclient.Instrument;
import jclient.PageHandle;

import pelbetec.selection.SelectionProvider;

import belvalio.AbstractContent;

import trader.action.PageAction;
import trader.common.ModuleId;
import trader.common.PageType;

/**
 * A page shown in a tab frame, built on a content model. The frame tells the page when it is
 * activated, deactivated and closed; the popup adapters that the page collects are dropped when
 * it closes.
 */
public abstract class TabPage implements TabContent {
	private final AbstractContent m_content;
	private final List<MouseListener> m_popupAdapters = new ArrayList<>();
	private TabFrame m_frame;

	protected TabPage(AbstractContent content) {
		m_content = content;
	}

	/** The content model the page was built on. */
	public AbstractContent getPageContent() {
		return m_content;
	}

	/** The desktop frame that holds the content of the page's frame, else null. */
	public JInternalFrame getDesktopFrame() {
		return m_frame == null ? null
				: (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, m_frame.getContentPane());
	}

	/** Keeps an adapter that shows one of the page's popups. */
	protected void addPopupAdapter(MouseListener adapter) {
		if (adapter != null) {
			m_popupAdapters.add(adapter);
		}
	}

	protected void onActivate(TabFrame frame, boolean visible) {
		m_frame = frame;
	}

	protected void onDeactivate(TabFrame frame) {
		if (m_frame == frame) {
			m_frame = null;
		}
	}

	public void onClose(TabFrame frame) {
		m_popupAdapters.clear();
		m_frame = null;
	}

	/** The instrument the page shows when nothing else is chosen; none by default. */
	protected Instrument getDefaultInstrument() {
		return null;
	}

	/** A plain page holds no orders, so it is deleted without asking. */
	public Tabable.ConfirmPageDeleteQuery getConfirmDeleteQuery(boolean activeTab, boolean applyAll) {
		return Tabable.ConfirmPageDeleteQuery.DELETE_PAGE;
	}

	public abstract PageType getPageType();

	public abstract boolean isDetachable();

	public abstract PageHandle getPageHandle();

	public abstract boolean isActivePage();

	public abstract boolean isInactivePage();

	public abstract String getTitleSuffix();

	public abstract boolean hasFontSettings();

	public abstract FontSettings getFontSettings();

	public abstract FontType getFontType();

	public abstract String getPageKey();

	public abstract void applyLinkState(boolean linked);

	public abstract JToolBar getToolBar();

	public abstract JMenuBar getMenuBar();

	public abstract PagePanel getPagePanel();

	public abstract String getDisplayName();

	public abstract String getDefaultName();

	public abstract boolean isPrintable();

	public abstract boolean isDirty();

	public abstract ModuleId getModuleId();

	public abstract boolean isSearchable();

	public abstract boolean isSplittable();

	public abstract int getInstrumentCount();

	public abstract JPopupMenu getContextMenu();

	public abstract void refresh();

	public abstract void storeSettings();

	public abstract boolean showsInstrument(Instrument instrument);

	public abstract void setActive(boolean active);

	public abstract boolean isAvailable();

	public abstract SelectionProvider getSelectionProvider();

	public abstract PageAction createCloseAction(TabFrame frame, Runnable task);

	public abstract List<JComponent> getFocusComponents();
}
