/*
 * Builds each tool window, panel and factory of the trading client once from one AppContext and
 * keeps each in a final field with a getter. Most of them are also registered in one ordered list.
 * Other code reaches a component either through its typed getter or by walking that list with
 * windowIterator, forEachWindow or findWindow, and the order of the addWindow calls is the order
 * they see. The wintabTabFactory field is a TabLocator that searches the same list for window tab
 * contexts, so it sees only what was registered. The price history window is loaded by name, may
 * be null, and is registered even when it is null.
 */
package trader.common.factory;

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
import feature.spreadanalyzer.SpreadAnalyzer;
import feature.spreadbuilder.ui.SpreadBuilderWindow;
import feature.spreadscanner.SpreadScannerWindows;
import feature.toolbox.ToolboxPanel;
import feature.volatilitylab.base.VolatilityLabBase;

import elradex.HotkeyWindowHolder;
import elradex.Scheduler;
import ia.greeks.GreeksWindow;
import ia.gui.GuiPanel;
import ia.altatec.OptionModelView;
import ia.pnlcurves.PnlCurvesWindow;
import ia.portfolio.PortfolioContext;

import java.util.ArrayList;
import java.util.Iterator;

import jalrotor.AccountsFactory;

import jbook.BookManager;

import jclicktrader.ClickTraderManager;

import jclient.ClientConnection;
import jclient.ClientUtils;
import jclient.AppContext;

import talrenex.OrderExecutor;

import jfa.ui.AllocationFactory;

import jindexmeter.IndexMeter;

import belvalio.ComplexFlavor;

import veldaren.wintab.WintabTabFactory;
import veldaren.wintab.grid.WintabGrid;

import jutils.ErrorLog;

import nia.gui.GuiTabsFactory;
import nia.gui.OptionAnalyticsWindowFactory;
import nia.gui.OptionModelEditorFactory;

import trader.alert.AlertCenter;
import trader.alert.AlertFactory;
import trader.exercise.ExerciseFactory;
import trader.permticket.PermTicketFactory;
import trader.qx.TabHost;
import trader.quotedetails.QuoteDetails;
import trader.rebalance.RebalancerFactory;
import trader.tab.TabFactory;

import obtator.feature.welcome.WelcomeStatus;

/**
 * Defines all Panels and other classes that provide Windows to show or add. 
 */
public class ApplicationFactory implements ToolWindows 
{
    /**
     * Registry kept in the order addWindow was called; it can hold duplicates and null entries,
     * since addWindow checks for neither, and every lookup and visit in this class walks it from
     * the front.
     */
    private final ArrayList<ToolWindow> windows = new ArrayList<ToolWindow>();
    
    // frames
    private final TabFactory tabs;
    private final BookManager books;
    private final ClickTraderManager clickTrading;
    private final ConfigurationStore configurations;
    private final IndexMeter indexMeter;
    private final AccountsFactory accounts;
    private final OrderExecutor executor;
    private final IntegratedTicketFactory integratedTickets;
    /**
     * Still built and registered by the constructor, so it shows up in iteration and findWindow
     * like any other window.
     */
    @Deprecated
    private final ExerciseFactory exercises;
    private final AlertFactory alerts;
    private final AlertCenter alertCenter;
    private final RebalancerFactory rebalancer;
    private final OatsFactory oats;
    private final HotkeyWindowHolder hotkeyWindowHolder;
    private final PortfolioContext portfolioContext;
    private final Scheduler scheduler;
    private final GuiPanel guiPanel;
    private final OptionModelEditorFactory optionModelEditor;
    private final GuiTabsFactory guiTabs;
    private final CustomerPanel customerPanel;
    private final DescriptionPanel description;
    private final BulletinPanel bulletin;
    private final SearchPanel search;
    private final ClientConnection primaryClient;
    private final ClientConnection secondaryClient;
    private final ComplexManager complex;
    /**
     * Set from createPriceHistoryWindow, which yields null when loading fails; that null is still
     * passed to addWindow.
     */
    private final ToolWindow priceHistory; // may be null
    private final SlbRates slbRates;
    private final PerformanceGraphTabType performanceGraph;
    private final TabHost tabHost;
    private final QuoteDetails quoteDetails;
    private final PermTicketFactory permTicket;
    private final AllocationFactory allocation;
    private final CheckBalanceFactory checkBalance;
    private final LineupPane lineupPane;
    private final AnalystActionPane analystAction;
    private final ToolboxPanel toolbox;
    /**
     * Built but never passed to addWindow, so it is reached through getGrid and refreshGrid only,
     * not through findWindow, forEachWindow or TabLocator.
     */
    private final WintabGrid grid;
    private final RssDetails rssDetails;
    private final OptionAnalyticsWindowFactory optionAnalytics;
    private final PnlCurvesWindow pnlCurves;
    private final GreeksWindow greeks;
    private final FutureTermStructure futTermStruct;
    private final OptionModelView optionModelView;
    private final AggregateBookPane aggBook;
    private final OptionChainPane optionChain;
    private final FxMatrixPane fxMatrix;
    private final SpreadBuilderWindow spreadBuilder;
    private final OptionExerciseWindowFactory optionExercise;
    private final SpreadScannerWindows spreadScannerWindows;
    private final VolatilityLabBase volatilityLab;
    /**
     * Whatever SpreadAnalyzer.getInstance returns, not an object built by this constructor like
     * the others.
     */
    private final SpreadAnalyzer spreadAnalyzer;
    private final DesktopController desktopController;
    /**
     * Together with mainWindow and pageFactory below, built but not registered, so these are
     * reached only through their getters.
     */
    private final SidecarPanel sidecar;
    private final MainWindowFactory mainWindow;
    private final PageFactory pageFactory;
    private final ProbLabSettings probLabSettings;
    private final ProbabilityLabTabs probabilityLabTabs;
    private final CrossEntryFactory crossEntry;
    private final MutualFundComparisonWindowManager mutualFundComparison;
    private final AwayPtaManager awayPta;
    
    /**
     * Passed to the components whose constructors take a context, and read by
     * createPriceHistoryWindow.
     */
    private final AppContext appContext;

    /**
     * Created during field initialization with a reference to this factory, before the constructor
     * body runs; TabLocator only stores that reference and reads the registry later when asked, by
     * which time the list is filled. It is not itself added to windows.
     */
    private final WintabTabFactory wintabTabFactory = new TabLocator(this);
    
    @Override
    public TabFactory getTabs()
    {
        return tabs;
    }
    
    @Override
    public BookManager getBooks()
    {
        return books;
    }

    @Override
    public ClickTraderManager getClickTrading() {
        return clickTrading;
    }
    
    @Override
    public ConfigurationStore getConfigurations() {
        return configurations;
    }

    @Override
    public IndexMeter getIndexMeter() {
        return indexMeter;
    }

    @Override
    public AccountsFactory getAccounts() {
        return accounts;
    }

    @Override
    public OrderExecutor getExecutor() {
        return executor;
    }

    @Override
    public IntegratedTicketFactory getIntegratedTickets() {
        return integratedTickets;
    }

    @Override
    @Deprecated
    public ExerciseFactory getExercises() {
        return exercises;
    }

    @Override
    public AlertFactory getAlerts() {
        return alerts;
    }
    
    @Override
    public AlertCenter getAlertCenter() {
        return alertCenter;
    }
    
    @Override
    public RebalancerFactory getRebalancer() {
        return rebalancer;
    }

    @Override
    public OatsFactory getOats() {
        return oats;
    }

    @Override
    public CustomerPanel getCustomerPanel() {
        return customerPanel;
    }
    
    @Override
    public DescriptionPanel getDescription() {
        return description;
    }

    @Override
    public BulletinPanel getBulletin() {
        return bulletin;
    }
    
    @Override
    public SearchPanel getSearch() {
        return search;
    }

    @Override
    public HotkeyWindowHolder getHotkeyWindowHolder() {
        return hotkeyWindowHolder;
    }
    
    @Override
    public PortfolioContext getPortfolioContext() {
        return portfolioContext;
    }
    
    @Override
    public Scheduler getScheduler() {
        return scheduler;
    }
    
    @Override
    public GuiPanel getGuiPanel() {
        return guiPanel;
    }
    
    @Override
    public OptionModelEditorFactory getOptionModelEditor() {
        return optionModelEditor;
    }

    @Override
    public ClientConnection getPrimaryClient() {
        return primaryClient;
    }

    @Override
    public ClientConnection getSecondaryClient() {
        return secondaryClient;
    }
    
    @Override
    public OptionModelView getOptionModelView()
    {
        return optionModelView;
    }
    
    @Override
    public ComplexManager getComplex() {
    	return complex;
    }
    
    /**
     * Returns null when the price history window could not be created, so callers must check
     * before using it.
     */
    @Override
    public ToolWindow getPriceHistory() {
    	return priceHistory;
    }

    @Override
    public SlbRates getSlbRates() {
    	return slbRates;
    }
    
    @Override
    public PerformanceGraphTabType getPerformanceGraph() {
    	return performanceGraph;
    }

    @Override
    public GuiTabsFactory getGuiTabs() {
    	return guiTabs;
    }
    
    @Override
    public TabHost getTabHost() {
    	return tabHost;
    }

    @Override
    public QuoteDetails getQuoteDetails() 
    {
        return quoteDetails;
    }
    
    @Override
    public RssDetails getRssDetails()
    {
        return rssDetails;
    }
    
    @Override
    public AnalystActionPane getAnalystAction()
    {
        return analystAction;
    }
    
    @Override
    public OptionChainPane getOptionChain()
    {
        return optionChain;
    }
    
    @Override
    public OptionAnalyticsWindowFactory getOptionAnalytics() {
        return optionAnalytics;
    }

    @Override
    public PnlCurvesWindow getPnlCurves() 
    {
        return pnlCurves;
    }

    @Override
    public GreeksWindow getGreeks()
    {
        return greeks;
    }
    
    @Override
    public FutureTermStructure getFutTermStruct()
    {
        return futTermStruct;
    }
    
    @Override
    public ToolboxPanel getToolbox() 
    {
        return toolbox;
    }

    @Override
    public PermTicketFactory getPermTicket()
    {
        return permTicket;
    }
    
    @Override
    public AggregateBookPane getAggBook()
    {
        return aggBook;
    }

    @Override
    public FxMatrixPane getFxMatrix()
    {
        return fxMatrix;
    }
    
    @Override
    public LineupPane getLineupPane(){
        return lineupPane;
    }
    
    @Override
    public CheckBalanceFactory getCheckBalance(){
        return checkBalance;
    }
    
    @Override
    public AllocationFactory getAllocation(){
        return allocation;
    }

    @Override
    public SpreadBuilderWindow getSpreadBuilder(){
        return spreadBuilder;
    }

    @Override
    public OptionExerciseWindowFactory getOptionExercise()
    {
        return optionExercise;
    }
    
    @Override
    public WintabGrid getGrid()
    {
        return grid;
    }

    /**
     * Returns the TabLocator, which answers tab queries by searching the registered windows rather
     * than holding tabs of its own.
     */
    @Override
    public WintabTabFactory getWintabTabFactory() {
         return wintabTabFactory;
    }

    @Override
    public DesktopController getDesktopController() {
         return desktopController;
    }

    @Override
    public SidecarPanel getSidecar() {
         return sidecar;
    }

    @Override
    public SpreadScannerWindows getSpreadScannerWindows() {
        return spreadScannerWindows;
    }
    
    @Override
    public VolatilityLabBase getVolatilityLab() {        
        return volatilityLab;
    }
    
    public SpreadAnalyzer getSpreadAnalyzer() {        
        return spreadAnalyzer;
    }
    
    @Override
    public MainWindowFactory getMainWindow() {
        return mainWindow;
    }
    
    @Override
    public PageFactory getPage() {
        return pageFactory;
    }
    
    @Override
    public ProbLabSettings getProbLabSettings() {
        return probLabSettings;
    }
    
    @Override
    public ProbabilityLabTabs getProbabilityLabTabs() {
        return probabilityLabTabs;
    }
    
    @Override
    public CrossEntryFactory getCrossEntry() {
        return crossEntry;
    }
    
    @Override
    public MutualFundComparisonWindowManager getMutualFundComparison() {
        return mutualFundComparison;
    }
    
    @Override
    public AwayPtaManager getAwayPta() {
        return awayPta;
    }

    /**
     * Public constructor.
     */
    public ApplicationFactory(AppContext appContext) 
    {
        // Must be set before createPriceHistoryWindow runs below, because that method reads this
        // field; were it still null there, the call would throw inside its try, be logged, and
        // leave the price history window null.
        this.appContext = appContext;
        
        // Java requires every blank final field to be assigned exactly once before the constructor
        // ends, so a new field needs its assignment here or compilation fails.
        tabs = new TabFactory(appContext);
        books = new BookManager();
        clickTrading = new ClickTraderManager();
        configurations = new ConfigurationStore();
        indexMeter = new IndexMeter();
        accounts = new AccountsFactory();
        executor = new OrderExecutor(appContext);
        integratedTickets = new IntegratedTicketFactory();
        exercises = new ExerciseFactory(appContext);
        alerts = new AlertFactory();
        alertCenter = new AlertCenter();
        rebalancer = new RebalancerFactory(appContext);
        // Logs a fixed progress label once the first twelve components exist.
        WelcomeStatus.log("ApplicationFactory", "ApplicationFactory()-2");
        oats = new OatsFactory(appContext);
        hotkeyWindowHolder = new HotkeyWindowHolder(appContext);
        portfolioContext = new PortfolioContext();
        scheduler = new Scheduler();
        guiPanel = new GuiPanel();
        optionModelEditor = new OptionModelEditorFactory();
        customerPanel = new CustomerPanel(appContext);
        description = new DescriptionPanel(appContext);
        bulletin = new BulletinPanel(appContext);
        search = new SearchPanel(appContext);
        // Both client connections come from ClientUtils.Provider factory methods rather than
        // constructors, and both are later registered like windows.
        primaryClient = ClientUtils.Provider.createPrimary(appContext);
        secondaryClient = ClientUtils.Provider.createSecondary(appContext);
        complex = new ComplexManager(ComplexFlavor.BOTH);
        // Construction continues whether or not this succeeds; a failure leaves priceHistory null.
        priceHistory = createPriceHistoryWindow();
        slbRates = new SlbRates();
        performanceGraph = new PerformanceGraphTabType();
        guiTabs = new GuiTabsFactory();
        tabHost = new TabHost();
        quoteDetails = new QuoteDetails();
        rssDetails = new RssDetails();
        aggBook = new AggregateBookPane();
        optionAnalytics = new OptionAnalyticsWindowFactory();
        pnlCurves = new PnlCurvesWindow();
        greeks = new GreeksWindow();
        futTermStruct = new FutureTermStructure();
        optionModelView = new OptionModelView();
        toolbox = new ToolboxPanel();
        permTicket = new PermTicketFactory();
        analystAction = new AnalystActionPane();
        optionChain = new OptionChainPane();
        fxMatrix = new FxMatrixPane();
        lineupPane = new LineupPane(appContext);
        checkBalance = new CheckBalanceFactory(appContext);
        allocation = new AllocationFactory(appContext);
        spreadBuilder = new SpreadBuilderWindow();
        optionExercise = new OptionExerciseWindowFactory();
        spreadScannerWindows = new SpreadScannerWindows();
        volatilityLab = new VolatilityLabBase();
        spreadAnalyzer = SpreadAnalyzer.getInstance();
        pageFactory = new PageFactory();
        mainWindow = new MainWindowFactory();
        probLabSettings = new ProbLabSettings();
        probabilityLabTabs = new ProbabilityLabTabs();
        grid = new WintabGrid();
        desktopController = new DesktopController();
        sidecar = new SidecarPanel();
        crossEntry = new CrossEntryFactory();
        mutualFundComparison = new MutualFundComparisonWindowManager();
        awayPta = new AwayPtaManager(appContext);
        
        // Registration order fixes iteration order: findWindow returns the first exact class
        // match, and TabLocator's findContext and createContext stop at the first window that
        // answers, so moving a call can change which window is found or answers. The tab factory
        // goes first.
        addWindow(tabs);
        addWindow(books);
        addWindow(clickTrading);
        addWindow(configurations);
        addWindow(indexMeter);
        addWindow(accounts);
        addWindow(executor);
        addWindow(integratedTickets);
        addWindow(exercises);
        addWindow(alerts);
        addWindow(alertCenter);
        addWindow(rebalancer);
        addWindow(oats);
        addWindow(hotkeyWindowHolder);
        addWindow(portfolioContext);
        addWindow(scheduler);
        addWindow(guiPanel);
        addWindow(optionModelEditor);
        addWindow(optionModelView);
        
        addWindow(optionAnalytics);
        addWindow(pnlCurves);
        addWindow(greeks);
        addWindow(futTermStruct);
        
        addWindow(customerPanel);
        addWindow(description);
        addWindow(bulletin);
        addWindow(search);
        addWindow(primaryClient);
        addWindow(secondaryClient);
        addWindow(complex);
        // Adds priceHistory even when it is null, so forEachWindow visitors and windowIterator
        // users can receive a null entry; findWindow and TabLocator's instanceof tests skip it.
        addWindow(priceHistory);
        addWindow(slbRates);
        addWindow(performanceGraph);
        addWindow(guiTabs);
        addWindow(tabHost);
        addWindow(aggBook);
        addWindow(quoteDetails);
        addWindow(rssDetails);
        addWindow(toolbox);
        addWindow(permTicket);
        addWindow(analystAction);
        addWindow(optionChain);
        addWindow(fxMatrix);
        addWindow(lineupPane);
        addWindow(checkBalance);
        addWindow(allocation);
        addWindow(spreadBuilder);
        addWindow(optionExercise);                
        addWindow(spreadScannerWindows);
        // Registers the object obtained from SpreadAnalyzer.getInstance above.
        addWindow(spreadAnalyzer);
        addWindow(desktopController);
        addWindow(crossEntry);
        addWindow(probLabSettings);
        addWindow(probabilityLabTabs);
        addWindow(volatilityLab);
        
        addWindow(mutualFundComparison);
        // grid, sidecar, mainWindow, pageFactory and the TabLocator are not added anywhere in this
        // constructor, so none of them is found through the registry.
        addWindow(awayPta); 

    }

    @Override
    public void refreshGrid() 
    {
        // Refreshes the grid held in its field; since the grid is not in the registry, this method
        // and getGrid are the only ways to reach it here.
        grid.refresh();
    }

    @Override
    public void addWindow(ToolWindow window) 
    {
        // Appends without checking for null or duplicates; a window added twice is visited twice,
        // and findWindow still returns the earlier entry.
        windows.add(window);
    }

    @Override
    public Iterator<ToolWindow> windowIterator() 
    {
        // Returns the live ArrayList iterator, so its remove deletes from the registry, and an
        // addWindow during iteration makes the next step throw ConcurrentModificationException.
        return windows.iterator();
    }

    @Override
    public void forEachWindow(WindowVisitor visitor) 
    {
        // Visits in registration order and passes null entries through unchanged, so a visitor
        // must allow for a null price history window; adding a window from inside visit throws
        // ConcurrentModificationException.
        for (ToolWindow window : windows) {
            visitor.visit(window);
        }
    }
    
    /**
     * Matches the exact runtime class with ==, so an instance of a subclass of cl never matches.
     * Returns the first match in registration order, or null when none is registered. The price
     * history window is registered as null when it could not be built, and matches nothing.
     */
    @Override
    public ToolWindow findWindow(Class<? extends ToolWindow> cl) 
    {
        for (int i = 0; i < windows.size(); i++) {
            // The null test comes first because getClass on the null price history entry would
            // throw NullPointerException. Example: findWindow(BookManager.class) returns books,
            // the object made by new BookManager().
            if (windows.get(i) != null && windows.get(i).getClass() == cl) {
                return windows.get(i);
            }
        }
        return null;
    }

    /**
     * Creates the window by name through the factory loader. Any Throwable, including a
     * ClassCastException from the cast to ToolWindow, is logged and turned into null, so the
     * constructor still completes.
     */
    private ToolWindow createPriceHistoryWindow()
    {
        try {
            return (ToolWindow) appContext.getFactoryLoader().create("PriceHistoryWindowFactory");
        }
        catch (Throwable e) {
            // Logs through ErrorLog instead of rethrowing; catching Throwable swallows Errors as
            // well as Exceptions.
            ErrorLog.log(e);
            return null;
        }
    }
}
