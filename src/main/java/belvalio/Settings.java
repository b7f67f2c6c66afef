package belvalio;

import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import belvalio.chart.ChartSettings;
import belvalio.desktoptab.DesktopTabConfiguration;
import cybezo.settings.TimeSalesColors;
import feature.combo.position.AggregationSource;
import feature.combo.position.ComboPositionAggregation;
import feature.mutualfundcomparison.MutualFundComparisonConfig;
import feature.performance.scenario.model.PerformanceScenarioTraderConfig;
import feature.portfoliobuilder.ui.PortfolioBuilderSettings;
import feature.volatilitylab.base.VolatilityLabConfig;
import ia.pnlcurves.PnlCurvesConfig;
import jclient.AppContext;
import jcolumn.Layout;
import jfix.InstrumentDetails;
import jfix.VolType;
import jutils.ChangeSupport;
import jutils.ErrorLog;
import jxmlable.DontObfuscate;
import jxmlable.ParseOnly;
import jxmlable.Util;
import jxmlable.XmlGenerator;
import jxmlable.XmlParseException;
import jxmlable.XmlParser;
import obtator.belvalio.JtsSettings;
import pelbetec.HotkeyMgr;
import portfolio.PortfolioConfig;
import trader.cm.AppSettings;
import trader.common.Environment;
import trader.workspace.Workspace;
import veldaren.filechooser.FileChooserSettings;

/**
 * The settings of one user: the options of the windows and features, the saved windows and
 * workspaces. They are kept in ROOT.xml in the jts dir; every instance field that is not final,
 * transient or ParseOnly is saved, nested settings as elements of their own.
 */
public class Settings extends AppSettings implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** The name of the settings file, without ".xml". */
	public static final String ROOT = "usersettings";

	public UISettings m_ui = new UISettings();
	private NoticeSettings m_notices = new NoticeSettings();
	private WindowsSettings m_windows = new WindowsSettings();
	private WindowConfigurationList m_windowConfigurations = new WindowConfigurationList();
	private ClosedTabs m_closedTabs = new ClosedTabs();
	private Workspaces m_workspaces = new Workspaces();
	private UpgradeHistory m_upgradeHistory = new UpgradeHistory();
	private FileChooserSettings m_fileChooser = new FileChooserSettings();
	private AnalyticsSettings m_analytics = new AnalyticsSettings();
	private Display m_display = new Display();
	private Preferences m_preferences = new Preferences();
	private TradingSettings m_trading = new TradingSettings();
	private VolatilitySettings m_volatility = new VolatilitySettings();
	private MutualFundSettings m_mutualFund = new MutualFundSettings();
	private TraderSettings m_traders = new TraderSettings();
	private PortfolioSettings m_portfolio = new PortfolioSettings();
	private transient OrderSettings m_orderSettings;
	private transient boolean m_fresh = true;
	private transient ChangeSupport m_layoutModel;
	private transient ChangeSupport m_dispatcher;
	private ChartSettings m_chartSettings = new ChartSettings();
	private transient belvalio.chart.share.SharedSettings m_sharedSettings;
	private OptionTraderSettings m_optionTrader = new OptionTraderSettings();
	private ComboSettings m_combo = new ComboSettings();
	private ExerciseSettings m_exercise = new ExerciseSettings();
	private NewsSettings m_news = new NewsSettings();
	private Toggle m_pnl = new Toggle(true);
	private Toggle m_fontAutoAdjust = new Toggle(true);
	private Toggle m_workspaceFeatureOff = new Toggle(false);
	private Toggle m_fundamentals = new Toggle(true);
	private Toggle m_dataSettings = new Toggle(true);
	private Toggle m_grouping = new Toggle(true);
	private Toggle m_extraColumns = new Toggle(false);
	private Toggle m_scannerReloadSuppressed = new Toggle(false);
	private Toggle m_tickDots = new Toggle(true);
	private MarketData m_marketData = new MarketData();
	private Map<String, String> m_messages = new LinkedHashMap<String, String>();
	private DisplayType m_displayType = DisplayType.NORMAL;
	private String m_desktopName;
	private String m_homeUrl = "";
	private String m_tableFontName = Font.DIALOG;
	private int m_tableFontSize = 12;
	private int m_defaultLayoutWidth = 800;
	private boolean m_enabled = true;
	private boolean m_writeAllowed = true;
	private boolean m_modernUi = true;
	private boolean m_maModelEnabled;
	private boolean m_snapshotEnabled;
	private boolean m_partitionsEnabled = true;
	private boolean m_lineupButtonHidden;
	private boolean m_pnlDisabled;
	private boolean m_libraryDisabled;
	private boolean m_tabDragEnabled = true;
	private boolean m_marketDataSubscriber = true;
	private boolean m_positionValueTooltipEnabled = true;
	private boolean m_fullDescription;
	private boolean m_nonUsdSmartComboEnabled;
	private boolean m_volatilityPerTradingDay;
	private boolean m_persistentTicketEnabled;
	private boolean m_gridSyncEnabled;
	private boolean m_crossEntryEnabled;
	private boolean m_complexEnabled = true;
	private boolean m_expandTaskDisabled;
	private boolean m_extendedSortEnabled;
	private boolean m_destinationTree;
	private boolean m_showComboLegs = true;
	private boolean m_tradingEnabled = true;
	private boolean m_featureEnabled = true;
	private boolean m_featureVisible = true;

	/** The settings folder: the installation's folder, or the user's home folder without one. */
	public static String getHomeDir()
	{
		String location = Environment.getLocation();
		return location != null ? location : System.getProperty("user.home");
	}

	/** A file of the given name in the settings folder. */
	public static String getPath(String fileName)
	{
		return new File(getHomeDir(), fileName).getPath();
	}

	/** ROOT.xml in the jts dir, beside jts.ini. */
	public static File getSettingsFile()
	{
		return new File(JtsSettings.getBaseDir(), ROOT + ".xml");
	}

	/** The folder of the program's own jar files. */
	public static String getJarDirectory()
	{
		CodeSource source = Settings.class.getProtectionDomain().getCodeSource();
		try
		{
			File location = source == null ? null : new File(source.getLocation().toURI());
			if (location != null)
				return location.isDirectory() ? location.getPath() : location.getParent();
		}
		catch (URISyntaxException e)
		{
			ErrorLog.err(e);
		}
		return System.getProperty("user.dir");
	}

	/**
	 * Reads the saved settings; without a settings file the defaults stay. The news settings then
	 * fill in what was not saved.
	 */
	public void initialize()
	{
		File file = getSettingsFile();
		if (file.isFile())
		{
			m_fresh = false;
			try
			{
				XmlParser.parse(this, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			}
			catch (IOException | XmlParseException e)
			{
				ErrorLog.err("Cannot read settings from " + file + ": " + e);
			}
		}
		m_news.initialize();
	}

	/** Puts the settings to work in the session; on a reload the saved windows open again. */
	public void apply(AppContext context, boolean reload)
	{
		if (reload)
			m_windows.restore();
		context.getWindowManager().openPending(m_windows);
	}

	/** Writes the settings to ROOT.xml in the jts dir. */
	public void save()
	{
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		writeObject(new XmlGenerator(), this, 0, xml, null);
		File file = getSettingsFile();
		try
		{
			Files.write(file.toPath(), xml.toString().getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			ErrorLog.err("Cannot save settings to " + file + ": " + e);
		}
	}

	/** Writes an object as XmlParser reads it back: one element a field, nested objects inside. */
	private static void writeObject(XmlGenerator gen, Object obj, int indent, StringBuffer xml, String tag)
	{
		String name = Util.getTagName(obj);
		gen.openTag(name, indent, xml, tag, obj.getClass().getName(), false, true);
		if (obj instanceof Collection)
		{
			for (Object item : (Collection<?>) obj)
				writeValue(gen, item, indent + 1, xml, "item");
		}
		else if (obj instanceof Map)
		{
			for (Map.Entry<?, ?> e : ((Map<?, ?>) obj).entrySet())
			{
				// A key is any text, so a plain value goes into an element that names its key.
				Object value = e.getValue();
				if (value instanceof String || value instanceof Number || value instanceof Boolean
						|| value instanceof Character || value instanceof Enum)
				{
					gen.openTag("entry", indent + 1, xml, String.valueOf(e.getKey()), null, false, false);
					xml.append(XmlGenerator.escape(value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value)));
					xml.append("</entry>\n");
				}
				else
					writeValue(gen, value, indent + 1, xml, String.valueOf(e.getKey()));
			}
		}
		else
		{
			for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass())
			{
				for (Field f : c.getDeclaredFields())
				{
					int mod = f.getModifiers();
					if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || Modifier.isTransient(mod)
							|| f.isAnnotationPresent(ParseOnly.class))
						continue;
					try
					{
						f.setAccessible(true);
						writeValue(gen, f.get(obj), indent + 1, xml, f.getName());
					}
					catch (IllegalAccessException | RuntimeException e)
					{
						ErrorLog.err("Cannot save " + f + ": " + e);
					}
				}
			}
		}
		Util.appendIndented(indent, xml, "</" + name + ">\n");
	}

	private static void writeValue(XmlGenerator gen, Object value, int indent, StringBuffer xml, String tag)
	{
		if (value == null)
			return;
		if (value instanceof String || value instanceof Number || value instanceof Boolean
				|| value instanceof Character || value instanceof Enum)
			gen.writeValue(value, indent, xml, tag);
		else if ((value instanceof Serializable || value instanceof DontObfuscate) && isReadable(value.getClass()))
			writeObject(gen, value, indent, xml, tag);
	}

	/** Only an object that XmlParser can make again is written: one with a constructor without arguments. */
	private static boolean isReadable(Class<?> type)
	{
		try
		{
			type.getDeclaredConstructor();
			return true;
		}
		catch (NoSuchMethodException e)
		{
			return false;
		}
	}

	/** True while no saved settings were read: the user starts from the defaults. */
	public boolean isFreshSettings()
	{
		return m_fresh;
	}

	/** The user's part of the settings; one object holds both. */
	public Settings getUserSettings()
	{
		return this;
	}

	public UISettings getUiSettings()
	{
		return m_ui;
	}

	/** Which order notices the user has seen. */
	public NoticeSettings getNotices()
	{
		return m_notices;
	}

	/** Whether the price cells show their tick dots. */
	public Toggle tickDots()
	{
		return m_tickDots;
	}

	/** How market data is shown. */
	public MarketData marketData()
	{
		return m_marketData;
	}

	/** The settings of the user interface, as {@link #getUiSettings()}. */
	public UISettings uiSettings()
	{
		return getUiSettings();
	}

	public WindowsSettings getWindows()
	{
		return m_windows;
	}

	public WindowConfigurationList getWindowConfigurations()
	{
		return m_windowConfigurations;
	}

	public ClosedTabs getClosedTabs()
	{
		return m_closedTabs;
	}

	public Workspaces getWorkspaces()
	{
		return m_workspaces;
	}

	public UpgradeHistory getUpgradeHistory()
	{
		return m_upgradeHistory;
	}

	public AnalyticsSettings getRiskCache()
	{
		return m_analytics;
	}

	public AnalyticsSettings getPriceScanDefaults()
	{
		return m_analytics;
	}

	public AnalyticsSettings getModelEditorSettings()
	{
		return m_analytics;
	}

	public Display getDisplay()
	{
		return m_display;
	}

	public Preferences getPreferences()
	{
		return m_preferences;
	}

	public Preferences preferences()
	{
		return m_preferences;
	}

	public TradingSettings getTradingSettings()
	{
		return m_trading;
	}

	public VolatilitySettings getVolatilitySettings()
	{
		return m_volatility;
	}

	public OptionTraderSettings getOptionTrader()
	{
		return m_optionTrader;
	}

	public OptionTraderSettings getOptionTraderSettings()
	{
		return m_optionTrader;
	}

	/** The hotkeys of the session, those of its main window. */
	public HotkeyMgr getHotkeyMgr()
	{
		return AppContext.getInstance().getHotkeyManager();
	}

	public TraderSettings getTraderSettings()
	{
		return m_traders;
	}

	/** The configurations of the tool windows, which the trader settings keep. */
	public TraderSettings getWindowSettings()
	{
		return m_traders;
	}

	/** The settings of the fund comparison. */
	public MutualFundSettings getMutualFundSettings()
	{
		if (m_mutualFund == null)
			m_mutualFund = new MutualFundSettings();
		return m_mutualFund;
	}

	/** The settings of the option tools. */
	public OptionTraderSettings getOptionSettings()
	{
		return m_optionTrader;
	}

	public ComboSettings comboSettings()
	{
		return m_combo;
	}

	/** The security types whose orders are combination orders. */
	public Collection<String> getComboSecTypes()
	{
		return Collections.singleton(InstrumentDetails.COMBO.getCode());
	}

	public ExerciseSettings exerciseSettings()
	{
		return m_exercise;
	}

	public NewsSettings getNewsSettings()
	{
		return m_news;
	}

	public PortfolioBuilderSettings getPortfolioBuilderSettings()
	{
		return m_preferences.getPortfolioBuilderSettings();
	}

	/** The settings that price and size the orders of the portfolio builder. */
	public PortfolioBuilderSettings getPricingSettings()
	{
		return getPortfolioBuilderSettings();
	}

	/** Where the file chooser of the settings opens: the folder of the settings at first. */
	public FileChooserSettings getDirectory()
	{
		if (m_fileChooser.getDirectory() == null)
			m_fileChooser.setDirectory(getHomeDir());
		return m_fileChooser;
	}

	/** Whether the optional features of the windows are on. */
	public boolean isFeatureEnabled()
	{
		return m_featureEnabled;
	}

	/** Whether the optional features of the windows are shown. */
	public boolean isFeatureVisible()
	{
		return m_featureVisible;
	}

	public boolean isTradingEnabled()
	{
		return m_tradingEnabled;
	}

	/** Whether complex orders are offered. */
	public boolean isComplexEnabled()
	{
		return m_complexEnabled;
	}

	/** Workspace templates are offered unless the workspace feature is off. */
	public boolean isWorkspaceTemplatesEnabled()
	{
		return !getWorkspaceSettings().isWorkspaceFeatureOff();
	}

	public TraderSettings getTraderConfig()
	{
		return m_traders;
	}

	public VolatilityLabConfig getVolatilityLabConfig()
	{
		return m_traders.m_volatilityLab;
	}

	public PortfolioSettings getPortfolioSettings()
	{
		return m_portfolio;
	}

	public PortfolioSettings getPortfolio()
	{
		return m_portfolio;
	}

	/** The settings of the positions: how the portfolio shows them. */
	public PortfolioSettings getPositionSettings()
	{
		return m_portfolio;
	}

	/** How orders that close positions are made, kept for the session. */
	public synchronized OrderSettings getOrderSettings()
	{
		if (m_orderSettings == null)
			m_orderSettings = new OrderSettings();
		return m_orderSettings;
	}

	/** The listeners told when the layout of the rows changes, kept for the session. */
	public synchronized ChangeSupport getLayoutModel()
	{
		if (m_layoutModel == null)
			m_layoutModel = new ChangeSupport();
		return m_layoutModel;
	}

	/** The listeners told when an account's settings change; the event's source is its AccountSpec. */
	public synchronized ChangeSupport getDispatcher()
	{
		if (m_dispatcher == null)
			m_dispatcher = new ChangeSupport();
		return m_dispatcher;
	}

	/** The settings of the user: these. */
	public Settings user()
	{
		return this;
	}

	/** The settings of the portfolio page. */
	public PortfolioConfig portfolioConfig()
	{
		return m_portfolio.getPortfolioConfig();
	}

	public ChartSettings chartSettings()
	{
		return m_chartSettings;
	}

	public ChartSettings getChartSettings()
	{
		return chartSettings();
	}

	/** The settings that the charts of each share group have in common. */
	public synchronized belvalio.chart.share.SharedSettings getSharedSettings()
	{
		if (m_sharedSettings == null)
			m_sharedSettings = new belvalio.chart.share.SharedSettings();
		return m_sharedSettings;
	}

	public Toggle getPnLSettings()
	{
		return m_pnl;
	}

	public FontSettings getFontSettings()
	{
		return new FontSettings(m_fontAutoAdjust);
	}

	public WorkspaceSettings getWorkspaceSettings()
	{
		return new WorkspaceSettings(m_workspaceFeatureOff);
	}

	public Toggle getFundamentals()
	{
		return m_fundamentals;
	}

	public Toggle getDataSettings()
	{
		return m_dataSettings;
	}

	public Toggle grouping()
	{
		return m_grouping;
	}

	public ColumnSettings columnSettings()
	{
		return new ColumnSettings(m_extraColumns);
	}

	/** The column settings, as {@link #columnSettings()}. */
	public ColumnSettings getColumnSettings()
	{
		return columnSettings();
	}

	public ScannerSettings getScannerSettings()
	{
		return new ScannerSettings(m_scannerReloadSuppressed);
	}

	/** Texts the user entered for orders, by order id. */
	public Map<String, String> getMessages()
	{
		return m_messages;
	}

	public DisplayType displayType()
	{
		return m_displayType;
	}

	public void setDesktopName(String name)
	{
		m_desktopName = name;
	}

	public String homeUrl()
	{
		return m_homeUrl;
	}

	public Font getTableFont()
	{
		return new Font(m_tableFontName, Font.PLAIN, m_tableFontSize);
	}

	public int getDefaultLayoutWidth()
	{
		return m_defaultLayoutWidth;
	}

	public boolean isEnabled()
	{
		return m_enabled;
	}

	public boolean isWriteAllowed()
	{
		return m_writeAllowed;
	}

	public boolean isModernUi()
	{
		return m_modernUi;
	}

	public boolean isMaModelEnabled()
	{
		return m_maModelEnabled;
	}

	/** Whether the advisor works with models: a switch of the session's advisor features. */
	public boolean isModelMode()
	{
		return AppContext.getInstance().getAdvisorSettings().isModelMode();
	}

	/** Ends the notices of the session's property changes to the listener. */
	public void removeListener(PropertyChangeListener listener)
	{
		AppContext.getInstance().getPropertySupport().removeListener(listener);
	}

	public boolean isSnapshotEnabled()
	{
		return m_snapshotEnabled;
	}

	public boolean isPartitionsEnabled()
	{
		return m_partitionsEnabled;
	}

	public boolean isLineupButtonHidden()
	{
		return m_lineupButtonHidden;
	}

	public boolean isPnLDisabled()
	{
		return m_pnlDisabled;
	}

	/** Whether the strategy library of the portfolio builder is switched off for the user. */
	public boolean isLibraryDisabled()
	{
		return m_libraryDisabled;
	}

	public boolean isTabDragEnabled()
	{
		return m_tabDragEnabled;
	}

	public boolean isBusinessDaysVolatility()
	{
		return m_volatility.getVolType() == VolType.DAILY_BUSINESS_DAYS;
	}

	public boolean isMarketDataSubscriber()
	{
		return m_marketDataSubscriber;
	}

	public boolean isPositionValueTooltipEnabled()
	{
		return m_positionValueTooltipEnabled;
	}

	/** True when contracts are described in full rather than by their short description. */
	public boolean isFullDescription()
	{
		return m_fullDescription;
	}

	public boolean isNonUsdSmartComboEnabled()
	{
		return m_nonUsdSmartComboEnabled;
	}

	public boolean isVolatilityPerTradingDay()
	{
		return m_volatilityPerTradingDay;
	}

	public boolean isPersistentTicketEnabled()
	{
		return m_persistentTicketEnabled;
	}

	public boolean isGridSyncEnabled()
	{
		return m_gridSyncEnabled;
	}

	public boolean isCrossEntryEnabled()
	{
		return m_crossEntryEnabled;
	}

	public boolean isExpandTaskDisabled()
	{
		return m_expandTaskDisabled;
	}

	public boolean isExtendedSortEnabled()
	{
		return m_extendedSortEnabled;
	}

	public boolean useDestinationTree()
	{
		return m_destinationTree;
	}

	public boolean showComboLegs()
	{
		return m_showComboLegs;
	}

	/** An option that is on or off. */
	public static class Toggle implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private boolean m_enabled;

		public Toggle()
		{
		}

		Toggle(boolean enabled)
		{
			m_enabled = enabled;
		}

		public boolean isEnabled()
		{
			return m_enabled;
		}

		public boolean isActive()
		{
			return m_enabled;
		}

		public void setEnabled(boolean enabled)
		{
			m_enabled = enabled;
		}
	}

	public static final class FontSettings
	{
		private final Toggle m_autoAdjust;

		FontSettings(Toggle autoAdjust)
		{
			m_autoAdjust = autoAdjust;
		}

		public boolean isAutoAdjust()
		{
			return m_autoAdjust.isEnabled();
		}

		public void setAutoAdjust(boolean autoAdjust)
		{
			m_autoAdjust.setEnabled(autoAdjust);
		}
	}

	public static final class WorkspaceSettings
	{
		private final Toggle m_featureOff;

		WorkspaceSettings(Toggle featureOff)
		{
			m_featureOff = featureOff;
		}

		public boolean isWorkspaceFeatureOff()
		{
			return m_featureOff.isEnabled();
		}

		public void setWorkspaceFeatureOff(boolean off)
		{
			m_featureOff.setEnabled(off);
		}
	}

	public static final class ColumnSettings
	{
		private final Toggle m_extra;

		ColumnSettings(Toggle extra)
		{
			m_extra = extra;
		}

		public boolean isExtraEnabled()
		{
			return m_extra.isEnabled();
		}
	}

	public static final class ScannerSettings
	{
		private final Toggle m_reloadSuppressed;

		ScannerSettings(Toggle reloadSuppressed)
		{
			m_reloadSuppressed = reloadSuppressed;
		}

		public boolean isReloadSuppressed()
		{
			return m_reloadSuppressed.isEnabled();
		}
	}

	/** How market data is shown. */
	public static class MarketData implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private TimeSales m_timeSales = new TimeSales();

		/** The settings of the time and sales window. */
		public TimeSales timeSales()
		{
			return m_timeSales;
		}
	}

	/** The settings of the time and sales window. */
	public static class TimeSales implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private TimeSalesDisplay m_display = new TimeSalesDisplay();

		/** How the window shows its ticks. */
		public TimeSalesDisplay display()
		{
			return m_display;
		}
	}

	/** How the time and sales window shows its ticks. */
	public static class TimeSalesDisplay implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private transient TimeSalesColors m_colors;

		/** The colors of the ticks; the default colors until others are chosen. */
		public synchronized TimeSalesColors colors()
		{
			if (m_colors == null)
				m_colors = new TimeSalesColors();
			return m_colors;
		}
	}

	/** How prices and rows are shown. */
	public static class Display implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private boolean m_enabled = true;
		private boolean m_showSides = true;
		private boolean m_toolTipsEnabled = true;
		private String m_options;
		private Toggle m_rows = new Toggle(true);

		public boolean isEnabled()
		{
			return m_enabled;
		}

		public boolean showSides()
		{
			return m_showSides;
		}

		public boolean isToolTipsEnabled()
		{
			return m_toolTipsEnabled;
		}

		/** The display options the server gave at logon. */
		public void setOptions(String options)
		{
			m_options = options;
		}

		public Toggle getRowSettings()
		{
			return m_rows;
		}
	}

	public static class Preferences implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private boolean m_enabled = true;
		private boolean m_prefersStrategy;
		private PortfolioPreferences m_portfolio = new PortfolioPreferences();
		private transient PortfolioBuilderSettings m_portfolioBuilder;

		public boolean isEnabled()
		{
			return m_enabled;
		}

		/** The user's settings of the portfolio builder. */
		public PortfolioBuilderSettings getPortfolioBuilderSettings()
		{
			if (m_portfolioBuilder == null)
				m_portfolioBuilder = new PortfolioBuilderSettings();
			return m_portfolioBuilder;
		}

		public boolean prefersStrategy()
		{
			return m_prefersStrategy;
		}

		public PortfolioPreferences getPortfolio()
		{
			return m_portfolio;
		}
	}

	public static class PortfolioPreferences implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private PositionFilter m_filter = new PositionFilter();

		public PositionFilter getFilter()
		{
			return m_filter;
		}
	}

	/** How the portfolio window updates and what its tooltips show. */
	public static class PortfolioSettings implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private String m_updateMode = "";
		private boolean m_positionTooltipEnabled = true;
		private boolean m_comboGroupingInitialized;
		private boolean m_comboGroupingMigrated;
		private transient PortfolioConfig m_portfolioConfig;

		public String getUpdateMode()
		{
			return m_updateMode;
		}

		/** The views and the partitions of the portfolio page, made on first use. */
		public synchronized PortfolioConfig getPortfolioConfig()
		{
			if (m_portfolioConfig == null)
				m_portfolioConfig = new PortfolioConfig();
			return m_portfolioConfig;
		}

		public boolean isPositionTooltipEnabled()
		{
			return m_positionTooltipEnabled;
		}

		/** True once combo grouping was switched on for the user the first time it was offered. */
		public boolean isComboGroupingInitialized()
		{
			return m_comboGroupingInitialized;
		}

		public void setComboGroupingInitialized(boolean initialized)
		{
			m_comboGroupingInitialized = initialized;
		}

		/** True once the combo grouping choice was carried over to the session's rules. */
		public boolean isComboGroupingMigrated()
		{
			return m_comboGroupingMigrated;
		}

		public void setComboGroupingMigrated(boolean migrated)
		{
			m_comboGroupingMigrated = migrated;
		}

		/** How the portfolio counts combo positions: as the session's combo settings say. */
		public ComboPositionAggregation getAggregation()
		{
			return AppContext.getInstance().getSettings().comboSettings().aggregation();
		}
	}

	/** The filter of the portfolio's positions. */
	public static class PositionFilter implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private boolean m_loadAtLogin;

		public boolean isLoadAtLogin()
		{
			return m_loadAtLogin;
		}
	}

	public static class TradingSettings implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private boolean m_showTradeNotifications = true;
		private transient OrderEntrySettings m_orderEntry;

		public boolean isShowTradeNotifications()
		{
			return m_showTradeNotifications;
		}

		public OrderEntrySettings getOrderEntrySettings()
		{
			if (m_orderEntry == null)
				m_orderEntry = new OrderEntrySettings();
			return m_orderEntry;
		}
	}

	/** The columns of the order entry panel. */
	public static final class OrderEntrySettings
	{
		private final Layout m_layout = new Layout();

		public Layout getLayout()
		{
			return m_layout;
		}
	}

	public static class VolatilitySettings implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private boolean m_unscaled;
		private VolType m_volType = VolType.ANNUAL;

		public boolean isUnscaled()
		{
			return m_unscaled;
		}

		public VolType getVolType()
		{
			return m_volType;
		}

		public void setVolType(VolType volType)
		{
			m_volType = volType;
		}
	}

	/** The settings of the fund comparison: whether its tip was shown once. */
	public static class MutualFundSettings implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private boolean m_comparisonTipShown;

		public boolean isComparisonTipShown()
		{
			return m_comparisonTipShown;
		}

		public void setComparisonTipShown(boolean shown)
		{
			m_comparisonTipShown = shown;
		}
	}

	/** How the values of combo positions are aggregated. */
	public static class ComboSettings implements AggregationSource, Serializable
	{
		private static final long serialVersionUID = 1L;

		private ComboPositionAggregation m_aggregation = ComboPositionAggregation.NONE;

		@Override
		public ComboPositionAggregation aggregation()
		{
			return m_aggregation;
		}
	}

	/** How options are exercised. */
	public static class ExerciseSettings implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private RevocableExerciseType m_revocableType = RevocableExerciseType.NONE;

		/** Whether an exercise can be revoked; NONE until the user chose. */
		public RevocableExerciseType revocableType()
		{
			return m_revocableType;
		}
	}

	/** The settings of the trading tools. */
	public static class TraderSettings implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private transient PnlCurvesConfig m_pnlCurves;
		private transient PerformanceScenarioTraderConfig m_performanceScenario;
		private transient VolatilityLabConfig m_volatilityLab = new VolatilityLabConfig();
		private transient MutualFundComparisonConfig m_mutualFundComparison;

		public PnlCurvesConfig getPnlCurvesConfig()
		{
			if (m_pnlCurves == null)
				m_pnlCurves = new PnlCurvesConfig();
			return m_pnlCurves;
		}

		public MutualFundComparisonConfig getMutualFundComparisonConfig()
		{
			if (m_mutualFundComparison == null)
				m_mutualFundComparison = new MutualFundComparisonConfig();
			return m_mutualFundComparison;
		}

		public PerformanceScenarioTraderConfig getPerformanceScenarioConfig()
		{
			if (m_performanceScenario == null)
				m_performanceScenario = new PerformanceScenarioTraderConfig();
			return m_performanceScenario;
		}
	}

	/** The workspaces of the user, the active one among them. */
	public static class Workspaces extends ArrayList<Workspace>
	{
		private static final long serialVersionUID = 1L;

		private int m_active;
		private boolean m_modified;

		public int getCount()
		{
			return size();
		}

		/** The active workspace, or null when there is none. */
		public Workspace getActive()
		{
			return m_active >= 0 && m_active < size() ? get(m_active) : null;
		}

		public boolean isModified()
		{
			return m_modified;
		}

		@Override
		public boolean add(Workspace workspace)
		{
			m_modified = true;
			return super.add(workspace);
		}
	}

	/** Desktop tabs the user closed, which can be opened again. */
	public static class ClosedTabs extends ArrayList<DesktopTabConfiguration>
	{
		private static final long serialVersionUID = 1L;

		public DesktopTabConfiguration findByTitle(String title)
		{
			for (DesktopTabConfiguration tab : this)
			{
				if (title != null && title.equals(tab.getTitle()))
					return tab;
			}
			return null;
		}

		public void removeByTitle(String title)
		{
			for (Iterator<DesktopTabConfiguration> it = iterator(); it.hasNext();)
			{
				if (title != null && title.equals(it.next().getTitle()))
					it.remove();
			}
		}
	}
}
