package trader.configuration.data;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.TraderMain;

import talrenex.ExecTableColumnCollection;

import pelbetec.HotkeyMgr;

import belvalio.Settings;

import trader.common.data.table.DataTableContext;
import trader.common.order.OrderContext;
import trader.common.order.OrderPlacer;
import trader.configuration.data.button.ButtonsConfigData;
import trader.configuration.data.button.ButtonsMgr;

/**
 * The configuration of a trading tool: its buttons, hotkeys, table and panel settings and the
 * pages that edit them. A subclass loads through one of initialize, init, load or loadFrom; each
 * hands on to the next, and loadFrom builds the pages.
 */
public abstract class TraderConfig {
	/** The settings of the tool's table. */
	public static class TableSettings {
		private boolean m_tradingEnabled = true;
		private final TableOptions m_options = new TableOptions();

		public boolean isTradingEnabled() {
			return m_tradingEnabled;
		}

		public void setTradingEnabled(boolean enabled) {
			m_tradingEnabled = enabled;
		}

		public TableOptions getOptions() {
			return m_options;
		}
	}

	/** Options of the tool's table. */
	public static class TableOptions {
		private boolean m_rebalanceToTargetEnabled;
		private boolean m_dataReady;

		public boolean isRebalanceToTargetEnabled() {
			return m_rebalanceToTargetEnabled;
		}

		public boolean isDataReady() {
			return m_dataReady;
		}
	}

	/** Which parts of the tool's panel are shown. */
	public static class PanelSettings {
		private boolean m_buttonPanelVisible;

		public boolean isButtonPanelVisible() {
			return m_buttonPanelVisible;
		}

		public void setButtonPanelVisible(boolean visible) {
			m_buttonPanelVisible = visible;
		}

		/** Takes over the other settings. */
		public void apply(PanelSettings other) {
			m_buttonPanelVisible = other.m_buttonPanelVisible;
		}
	}

	private final ConfigDefaults m_defaults;
	private final TraderConfigType m_type;
	private final ExecTableColumnCollection.WinType m_winType;
	private final ConfigContext m_context = new ConfigContext();
	private final List<ConfigPage> m_pages = new ArrayList<>();
	private final TableSettings m_table = new TableSettings();
	private final PanelSettings m_panel = new PanelSettings();
	private ButtonsMgr m_buttons;
	private HotkeyMgr m_hotkeys;
	private Settings m_settings;
	private boolean m_standalone;
	private boolean m_active = true;
	private int m_version;

	protected TraderConfig(ConfigDefaults defaults) {
		this(defaults, null, null);
	}

	protected TraderConfig(ConfigDefaults defaults, ExecTableColumnCollection.WinType winType) {
		this(defaults, null, winType);
	}

	protected TraderConfig(TraderConfigType type) {
		this(null, type, null);
	}

	private TraderConfig(ConfigDefaults defaults, TraderConfigType type, ExecTableColumnCollection.WinType winType) {
		m_defaults = defaults;
		m_type = type;
		m_winType = winType;
	}

	public void initialize(AppContext app, Settings settings) {
		init(app, settings);
	}

	public void initialize(TraderMain main, Settings settings) {
		init(client(), settings);
	}

	public void init(AppContext app, Settings settings) {
		load(app, settings);
	}

	public void load(AppContext app, Settings settings) {
		loadFrom(app, settings);
	}

	/** Keeps the settings, builds the pages and drops the buttons whose actions are unavailable. */
	public void loadFrom(AppContext app, Settings settings) {
		m_settings = settings;
		m_pages.clear();
		createConfigData();
		removeUnavailableButtons();
		m_version++;
	}

	/** Builds the configuration pages; by default the pages of createPages. */
	public void createConfigData() {
		createPages();
	}

	/** Builds the configuration pages; by default the page of the buttons. */
	public void createPages() {
		addPage(new ButtonsConfigData(getButtonsMgr()));
	}

	public void addPage(ConfigPage page) {
		m_pages.add(page);
	}

	public void addConfigData(ConfigPage page) {
		addPage(page);
	}

	/** Drops buttons whose actions are not available; all are available by default. */
	protected void removeUnavailableButtons() {
	}

	/** Puts the buttons back to their defaults and tells the observers. */
	public void reset() {
		m_buttons = createButtonsMgr();
		m_context.fire();
	}

	protected ButtonsMgr createButtonsMgr() {
		return new ButtonsMgr();
	}

	protected HotkeyMgr createHotkeyMgr() {
		return new HotkeyMgr(m_defaults);
	}

	protected ButtonsMgr getButtonsMgr() {
		if (m_buttons == null) {
			m_buttons = createButtonsMgr();
		}
		return m_buttons;
	}

	public HotkeyMgr getHotkeyMgr() {
		if (m_hotkeys == null) {
			m_hotkeys = createHotkeyMgr();
		}
		return m_hotkeys;
	}

	/** Builds the data model of the tool's table; a tool without a table has none. */
	public Object createModel(DataTableContext context, OrderPlacer orderPlacer, OrderContext orderContext) {
		throw new UnsupportedOperationException(getName() + " has no table");
	}

	/** The name of the configuration: its type's name. */
	public String getTypeName() {
		return m_defaults != null ? m_defaults.name() : m_type != null ? m_type.name() : getClass().getSimpleName();
	}

	public String getDefaultTitle() {
		return getTypeName();
	}

	public String title() {
		return getDefaultTitle();
	}

	public String getDisplayName() {
		return title();
	}

	public String getName() {
		return getDisplayName();
	}

	public String getConfigName() {
		return getName();
	}

	public boolean isEnabled() {
		return true;
	}

	public boolean isPersistent() {
		return true;
	}

	public boolean isDetachable() {
		return !m_standalone;
	}

	public boolean isLinkable() {
		return !m_standalone;
	}

	public boolean isSharable() {
		return !m_standalone;
	}

	public boolean isTradingSupported() {
		return m_table.isTradingEnabled();
	}

	/** Orders cannot be changed through a tool whose table does not allow trading. */
	public boolean isReadOnly() {
		return !m_table.isTradingEnabled();
	}

	public boolean isSortingSupported() {
		return true;
	}

	public boolean isGroupingSupported() {
		return true;
	}

	public boolean isFilteringSupported() {
		return true;
	}

	/** A standalone tool opens in a window of its own and is not detached, linked or shared. */
	public void setStandalone(boolean standalone) {
		m_standalone = standalone;
	}

	public boolean isActive() {
		return m_active;
	}

	public void setActive(boolean active) {
		m_active = active;
	}

	public void setButtonPanelVisible(boolean visible) {
		m_panel.setButtonPanelVisible(visible);
	}

	public TableSettings getTableConfig() {
		return m_table;
	}

	public TableSettings getDefaultLayoutSettings() {
		return new TableSettings();
	}

	public PanelSettings getPanelConfig() {
		return m_panel;
	}

	public PanelSettings getDefaultPanelConfig() {
		return new PanelSettings();
	}

	/** The settings loaded last, or null before loading. */
	public Settings getGeneralSettings() {
		return m_settings;
	}

	public Settings contentSettings() {
		return m_settings;
	}

	/** The settings that a reset goes back to: the application's. */
	public Settings getDefaultGeneralSettings() {
		return client().getSettings();
	}

	/** Tells its observers when the configuration changes. */
	public ConfigContext getConfigContext() {
		return m_context;
	}

	public ConfigContext getChangeNotifier() {
		return m_context;
	}

	/** How often the configuration has been loaded. */
	public int getVersion() {
		return m_version;
	}

	protected AppContext client() {
		return AppContext.getInstance();
	}
}
