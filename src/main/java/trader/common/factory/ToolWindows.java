package trader.common.factory;

import java.util.Iterator;

import elradex.HotkeyWindowHolder;
import elradex.Scheduler;
import feature.aggbook.ui.AggregateBookPane;
import feature.analystaction.ui.AnalystActionPane;
import feature.awaypta.AwayPtaManager;
import feature.bulletin.BulletinPanel;
import feature.complex.ComplexManager;
import feature.crossentry.CrossEntryFactory;
import feature.customerpanel.CustomerPanel;
import feature.description.DescriptionPanel;
import feature.desktop.DesktopController;
import veldaren.sidecar.SidecarPanel;
import feature.futtermstruct.FutureTermStructure;
import feature.fx.matrix.FxMatrixPane;
import feature.integratedticket.IntegratedTicketFactory;
import feature.lineup.LineupPane;
import feature.mainwin.MainWindowFactory;
import feature.models.checkbalance.CheckBalanceFactory;
import feature.mutualfundcomparison.MutualFundComparisonWindowManager;
import feature.oats.OatsFactory;
import feature.optionchain.ui.OptionChainPane;
import feature.optionexercise.OptionExerciseWindowFactory;
import feature.page.PageFactory;
import feature.performance.perfgraph.PerformanceGraphTabType;
import feature.probabilitylab.ProbLabSettings;
import feature.probabilitylab.ProbabilityLabTabs;
import feature.rss.details.RssDetails;
import feature.search.ui.SearchPanel;
import feature.slbrates.SlbRates;
import feature.spreadbuilder.ui.SpreadBuilderWindow;
import feature.spreadscanner.SpreadScannerWindows;
import feature.toolbox.ToolboxPanel;
import feature.volatilitylab.base.VolatilityLabBase;
import ia.altatec.OptionModelView;
import ia.greeks.GreeksWindow;
import ia.gui.GuiPanel;
import ia.pnlcurves.PnlCurvesWindow;
import ia.portfolio.PortfolioContext;
import jalrotor.AccountsFactory;
import jbook.BookManager;
import jclicktrader.ClickTraderManager;
import jclient.ClientConnection;
import jfa.ui.AllocationFactory;
import jindexmeter.IndexMeter;
import nia.gui.GuiTabsFactory;
import nia.gui.OptionAnalyticsWindowFactory;
import nia.gui.OptionModelEditorFactory;
import talrenex.OrderExecutor;
import trader.alert.AlertCenter;
import trader.alert.AlertFactory;
import trader.exercise.ExerciseFactory;
import trader.permticket.PermTicketFactory;
import trader.quotedetails.QuoteDetails;
import trader.qx.TabHost;
import trader.rebalance.RebalancerFactory;
import trader.tab.TabFactory;
import veldaren.wintab.WintabTabFactory;
import veldaren.wintab.grid.WintabGrid;

/**
 * The application's tool windows: one factory or manager for each kind, and the list of windows
 * that are registered with it.
 */
public interface ToolWindows
{
    TabFactory getTabs();

    BookManager getBooks();

    ClickTraderManager getClickTrading();

    ConfigurationStore getConfigurations();

    IndexMeter getIndexMeter();

    AccountsFactory getAccounts();

    OrderExecutor getExecutor();

    IntegratedTicketFactory getIntegratedTickets();

    @Deprecated
    ExerciseFactory getExercises();

    AlertFactory getAlerts();

    AlertCenter getAlertCenter();

    RebalancerFactory getRebalancer();

    OatsFactory getOats();

    CustomerPanel getCustomerPanel();

    DescriptionPanel getDescription();

    BulletinPanel getBulletin();

    SearchPanel getSearch();

    HotkeyWindowHolder getHotkeyWindowHolder();

    PortfolioContext getPortfolioContext();

    Scheduler getScheduler();

    GuiPanel getGuiPanel();

    OptionModelEditorFactory getOptionModelEditor();

    ClientConnection getPrimaryClient();

    ClientConnection getSecondaryClient();

    OptionModelView getOptionModelView();

    ComplexManager getComplex();

    ToolWindow getPriceHistory();

    SlbRates getSlbRates();

    PerformanceGraphTabType getPerformanceGraph();

    GuiTabsFactory getGuiTabs();

    TabHost getTabHost();

    QuoteDetails getQuoteDetails();

    RssDetails getRssDetails();

    AnalystActionPane getAnalystAction();

    OptionChainPane getOptionChain();

    OptionAnalyticsWindowFactory getOptionAnalytics();

    PnlCurvesWindow getPnlCurves();

    GreeksWindow getGreeks();

    FutureTermStructure getFutTermStruct();

    ToolboxPanel getToolbox();

    PermTicketFactory getPermTicket();

    AggregateBookPane getAggBook();

    FxMatrixPane getFxMatrix();

    LineupPane getLineupPane();

    CheckBalanceFactory getCheckBalance();

    AllocationFactory getAllocation();

    SpreadBuilderWindow getSpreadBuilder();

    OptionExerciseWindowFactory getOptionExercise();

    WintabGrid getGrid();

    WintabTabFactory getWintabTabFactory();

    DesktopController getDesktopController();

    SidecarPanel getSidecar();

    SpreadScannerWindows getSpreadScannerWindows();

    VolatilityLabBase getVolatilityLab();

    MainWindowFactory getMainWindow();

    PageFactory getPage();

    ProbLabSettings getProbLabSettings();

    ProbabilityLabTabs getProbabilityLabTabs();

    CrossEntryFactory getCrossEntry();

    MutualFundComparisonWindowManager getMutualFundComparison();

    AwayPtaManager getAwayPta();

    void refreshGrid();

    void addWindow(ToolWindow window);

    Iterator<ToolWindow> windowIterator();

    void forEachWindow(WindowVisitor visitor);

    ToolWindow findWindow(Class<? extends ToolWindow> cl);
}
