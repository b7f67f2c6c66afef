package trader.tab;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JPopupMenu;

import feature.configure.plugins.custom.section.SectionSettingsAction;
import feature.font.FontSettingsAction;
import feature.font.FontType;

import jclient.AppContext;
import jclient.MarketDataContract;

import pelbetec.selection.TradingContext;

import belvalio.AbstractContent;
import belvalio.BladeTabsType;
import belvalio.WindowGroup;

import trader.action.SubMenuBuilder;
import trader.common.HelpPage;
import trader.common.HelpTopic;

import veldaren.wintab.ComponentLayout;

/**
 * A tab of a tabbed window with the content model that it shows. Each tab gets its own id.
 */
public abstract class Tabable implements TabContent {
	/** What to do when a page is deleted. */
	public enum ConfirmPageDeleteQuery {
		/** Delete the page without asking. */
		DELETE_PAGE,
		/** The page has open orders: ask before deleting it. */
		DELETE_PAGE_WITH_ORDERS,
		/** Keep the page. */
		DO_NOT_DELETE;
	}

	private static final AtomicInteger s_nextId = new AtomicInteger();

	private AbstractContent m_content;
	private MultiTabFrame m_frame;
	private final int m_tabId = s_nextId.getAndIncrement();

	protected Tabable(AbstractContent content) {
		m_content = content;
	}

	@Override
	public AbstractContent getContent() {
		return m_content;
	}

	/** The tab shows other content from now on. */
	public void setContent(AbstractContent content) {
		m_content = content;
	}

	public int getTabId() {
		return m_tabId;
	}

	/** The application the tab belongs to. */
	protected AppContext getSo() {
		return AppContext.getInstance();
	}

	public abstract Component getView();

	public abstract String getDisplayName();

	public abstract String getTooltipText();

	/** The tabbed window that shows the view of this tab; null while it is shown in none. */
	public MultiTabFrame getWintabWindow() {
		Component view = getView();
		Window window = view != null ? javax.swing.SwingUtilities.getWindowAncestor(view) : null;
		return window instanceof MultiTabFrame ? (MultiTabFrame) window : null;
	}

	/** Takes this tab out of the frame. */
	public void closeTab(MultiTabFrame frame) {
		if (frame != null) {
			frame.removeTab(this);
		}
	}

	public abstract FontType getFontType();

	public abstract void setGroupEnabled(boolean enabled);

	public abstract WindowGroup getWindowGroup();

	public abstract boolean isEditable();

	public abstract boolean isResizable();

	public abstract boolean hasToolbar();

	public abstract boolean showsTitle();

	public abstract boolean isClosable();

	public abstract boolean isLockable();

	public abstract boolean isPrintable();

	public abstract boolean allowsAccountChange();

	public abstract TradingContext getSelectionProvider();

	public abstract HelpPage getHelpPage();

	public abstract SubMenuBuilder createSubMenu(MultiTabFrame parent, Runnable onClose);

	public abstract boolean canLoadContract(MarketDataContract contract);

	public abstract boolean accept(MarketDataContract contract);

	public abstract void onActivated();

	public abstract void setEdited(boolean edited);

	public abstract JPopupMenu getPopupMenu();

	public abstract TabHost getTabHost();

	/** The window that a tab dragged out of its frame goes to. */
	public abstract Window destinationWindow();

	/** The frame the tab was last attached to, or else the tabbed window that shows its view. */
	public MultiTabFrame getTabFrame() {
		return m_frame != null ? m_frame : getWintabWindow();
	}

	/** The tab is placed in the frame; changeWorkspace tells that the frame came with a new workspace. */
	protected void attachFrame(MultiTabFrame frame, boolean changeWorkspace) {
		m_frame = frame;
	}

	/** The tab moved to another frame. */
	protected void frameChanged(MultiTabFrame frame) {
		m_frame = frame;
	}

	/** The tab was taken out of its frame. */
	public void onTabableRemoved() {
		m_frame = null;
	}

	/** An event of the window that holds the tab; a tab that does not follow them ignores it. */
	public void onWindowEvent(WindowEvent event) {
	}

	/** The name of the tab: its display name unless it has one of its own. */
	public String getName() {
		return getDisplayName();
	}

	/** The kind of tab, as it is saved with the workspace; 0 for tabs without a kind of their own. */
	public int getTypeId() {
		return 0;
	}

	/** Whether the tab is saved with the workspace. */
	public boolean isPersistable() {
		return false;
	}

	/** The help topic of the tab, or null when it has none of its own. */
	public HelpTopic getHelpTopic() {
		return null;
	}

	/** The action that opens the font settings of the tab, or null when it offers none. */
	public FontSettingsAction getFontSettings() {
		return null;
	}

	/** The action that opens the section settings of the tab, or null when it offers none. */
	public SectionSettingsAction getSectionSettings() {
		return null;
	}

	/** Whether the tab may be shown in its compact form. */
	public boolean isCompactPanelAllowed() {
		return false;
	}

	/** Whether the compact form of the tab is to be kept hidden. */
	public boolean isCompactPanelHidden() {
		return false;
	}

	/** Whether the tab can be shown under the blade tab of the given type. */
	public boolean supportsTabType(BladeTabsType type) {
		return false;
	}

	/** The layout through which the tab's editors get their font. */
	public ComponentLayout getLayout() {
		return ComponentLayout.NO_OP;
	}

	/** The layout of the tab, as {@link #getLayout()}. */
	public ComponentLayout getComponentLayout() {
		return getLayout();
	}
}
