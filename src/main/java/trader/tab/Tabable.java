package trader.tab;

import java.awt.Component;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JPopupMenu;

import feature.font.FontType;

import jclient.AppContext;
import jclient.Contract2;

import pelbetec.selection.TradingContext;

import belvalio.AbstractContent;
import belvalio.WindowGroup;

import trader.action.SubMenuBuilder;
import trader.common.HelpPage;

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

	private final AbstractContent m_content;
	private final int m_tabId = s_nextId.getAndIncrement();

	protected Tabable(AbstractContent content) {
		m_content = content;
	}

	@Override
	public AbstractContent getContent() {
		return m_content;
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

	public abstract MultiTabFrame getWintabWindow();

	public abstract void closeTab(MultiTabFrame frame);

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

	public abstract boolean canLoadContract(Contract2 contract);

	public abstract boolean accept(Contract2 contract);

	public abstract void onActivated();

	public abstract void setEdited(boolean edited);

	public abstract JPopupMenu getPopupMenu();

	public abstract TabHost getTabHost();

	/** The window that a tab dragged out of its frame goes to. */
	public abstract Window destinationWindow();
}
