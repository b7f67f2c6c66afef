package trader.option;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.TransferHandler;

import jclient.AppContext;

import pelbetec.selection.Context;
import jclient.Instrument;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionChain;

import belvalio.AbstractContent;
import belvalio.OptionTraderContent;
import belvalio.OptionTraderSettings;

import trader.common.activity.ActivityTabset;
import trader.common.data.table.TablePeer;
import trader.common.quote.QuoteModel;
import trader.option.data.OptionTraderConfig;
import trader.option.gui.OptionTraderPage;
import trader.option.logic.OptionActions;
import trader.option.logic.OptionLogic;
import trader.tab.MultiTabFrame;

/**
 * The state of one option trader page: the instruments it shows, its quote rows, its activity,
 * its actions and the settings the user is editing for it. The page is built on the model and
 * registers itself with it.
 */
public class OptionTraderModel implements TablePeer {
	private final OptionTrader m_trader;
	private final MultiTabFrame m_frame;
	private final OptionTraderContent m_content;
	private final OptionTraderConfig m_config;
	private final InstrumentSelection m_instruments = new InstrumentSelection();
	private final ModelGroup m_modelGroup = new ModelGroup();
	private final QuoteModel m_quoteContext;
	private final ActivityTabset m_activityTabset;
	private final SelectionChain m_selectionChain = new SelectionChain();
	private final OptionTraderSettings m_pendingSettings = new OptionTraderSettings();
	private final OptionLogic m_logic;
	private final OptionActions m_actions;
	private final JMenuItem m_configureItem = new JMenuItem("Configure...");
	private final AbstractContent.IContentListener m_changeTracker = () -> m_dirty = true;
	private final JToggleButton.ToggleButtonModel m_checkState = new JToggleButton.ToggleButtonModel() {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean isSelected() {
			return m_content.isLinked();
		}

		@Override
		public void setSelected(boolean selected) {
			setLinked(selected);
		}
	};
	private OptionTraderPage m_page;
	private Font m_font;
	private boolean m_dirty;

	public OptionTraderModel(OptionTrader trader, MultiTabFrame frame, OptionTraderContent content, OptionTraderConfig config) {
		m_trader = trader;
		m_frame = frame;
		m_content = content;
		m_config = config;
		m_quoteContext = new QuoteModel(this);
		m_activityTabset = new ActivityTabset(getSession().getOrderService(), getSession().getTrades());
		m_logic = new OptionLogic(this);
		m_actions = new OptionActions(this);
		m_pendingSettings.setLinked(content.isLinked());
		m_pendingSettings.setVolatilityEnabled(content.isVolatilityEnabled());
		m_configureItem.addActionListener(e -> showConfiguration(m_configureItem));
		content.addContentListener(m_changeTracker);
	}

	private static AppContext getSession() {
		return AppContext.getInstance();
	}

	public OptionTrader getTrader() {
		return m_trader;
	}

	public OptionTraderContent getContent() {
		return m_content;
	}

	public OptionTraderConfig getConfig() {
		return m_config;
	}

	public void setPage(OptionTraderPage page) {
		m_page = page;
	}

	public OptionTraderPage getPage() {
		return m_page;
	}

	/** The first page of the trader, whose quotes the other pages do not repeat. */
	/** The page that shows the model, as {@link #getPage()}. */
	public OptionTraderPage getView() {
		return getPage();
	}

	public OptionTraderPage getMasterPage() {
		OptionTraderPage master = m_trader == null ? null : m_trader.getMasterPage();
		return master != null ? master : m_page;
	}

	public MultiTabFrame getFrame() {
		return m_frame;
	}

	/** Brings the pages of this trader to the user. */
	public PageNavigator getNavigator() {
		return new PageNavigator(m_frame);
	}

	/** The selection context that the page's tools work in. */
	public Context getSelectionContext() {
		return Context.OPTION_TRADER;
	}

	public InstrumentSelection getInstrumentSelection() {
		return m_instruments;
	}

	/** The rows of the page's quote section. */
	public QuoteModel getQuoteContext() {
		return m_quoteContext;
	}

	public ModelGroup getModelGroup() {
		return m_modelGroup;
	}

	public ActivityTabset getActivityTabset() {
		return m_activityTabset;
	}

	public SelectionChain getSelectionChain() {
		return m_selectionChain;
	}

	public OptionLogic getLogic() {
		return m_logic;
	}

	public OptionActions getActions() {
		return m_actions;
	}

	/** The settings that the configuration dialog edits; the page applies them when told. */
	public OptionTraderSettings getPendingSettings() {
		return m_pendingSettings;
	}

	/** The menu item that opens the configuration of the page. */
	public JMenuItem getConfigureItem() {
		return m_configureItem;
	}

	/** The hotkeys of the option trader. */
	public HotkeyMgr getHotkeyContext() {
		return m_config.getHotkeyMgr();
	}

	public TransferHandler getTransferHandler() {
		return getSession().getOptionTraderManager().getTransferHandler();
	}

	/** The page title: the underlying of the selected instrument, or the tool's name. */
	public String getDisplayName() {
		List<Instrument> instruments = m_instruments.getInstruments();
		if (!instruments.isEmpty() && instruments.get(0).getUnderlying() != null) {
			return instruments.get(0).getUnderlying().getSymbol();
		}
		return "Option Trader";
	}

	/** True once the page's content changed. */
	public boolean isDirty() {
		return m_dirty;
	}

	public void setLinked(boolean linked) {
		m_content.setLinked(linked);
	}

	/** The state of the page's link checkbox, which the content keeps. */
	public ButtonModel getCheckState() {
		return m_checkState;
	}

	public Font getFont() {
		return m_font;
	}

	/** Shows the tables of the page in the font. */
	public void setFont(Font font) {
		m_font = font;
		for (JComponent component : getFocusComponents()) {
			component.setFont(font);
		}
	}

	/** The tables of the page that take the focus, in tab order. */
	public List<JComponent> getFocusComponents() {
		List<JComponent> components = new ArrayList<>();
		if (m_page != null) {
			components.add(m_page.getQuoteTable().getTable());
			components.add(m_page.getDetailTable().getTable());
			components.add(m_page.getVolatilityPane().getTable());
		}
		return components;
	}

	/** Shows the instruments again and recomputes what derives from them. */
	public void refresh() {
		m_instruments.fireChanged();
		m_logic.recalculate();
	}

	public void onActivate() {
		m_modelGroup.setActive(true);
	}

	/** Lets go of the listeners and the market data of the page. */
	public void release() {
		m_content.removeContentListener(m_changeTracker);
		m_modelGroup.setActive(false);
		m_activityTabset.release();
		if (m_trader != null && m_page != null) {
			m_trader.removePage(m_page);
		}
	}

	/**
	 * Lets the user choose whether menu bar, toolbar and volatility section show. The choice
	 * goes to the configuration and the pending settings, and the pages are told.
	 */
	private void showConfiguration(Component parent) {
		JCheckBox menuBar = new JCheckBox("Show menu bar", m_config.isMenuBarVisible());
		JCheckBox toolBar = new JCheckBox("Show toolbar", m_config.isToolBarVisible());
		JCheckBox volatility = new JCheckBox("Show volatility", m_content.isVolatilityEnabled());
		JCheckBox statistics = new JCheckBox("Show statistics", m_config.isStatsVisible());
		JPanel panel = new JPanel(new GridLayout(0, 1));
		panel.add(menuBar);
		panel.add(toolBar);
		panel.add(volatility);
		panel.add(statistics);
		if (JOptionPane.showConfirmDialog(parent, panel, "Option Trader", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
			return;
		}
		m_config.setMenuBarVisible(menuBar.isSelected());
		m_config.setToolBarVisible(toolBar.isSelected());
		m_config.setStatsVisible(statistics.isSelected());
		m_pendingSettings.setVolatilityEnabled(volatility.isSelected());
		m_config.getChangeNotifier().fire();
	}
}
