/*
 * Coordinates portfolio risk analysis on top of a JalvaTra feed. It keeps one TableRowModel per
 * PortfolioKey, starts the feed lazily, and routes window, dialog and check-risk requests through
 * that feed. The constructor runs initialize, which creates the initializer thread and starts the
 * client feed; afterwards most public entry points only log a warning unless initialized is true.
 * runOnFeedThread runs work directly once feederStarted is set, and otherwise queues a
 * RunOnFeedThreadTask on the initializer thread; startFeed is the package-level way into
 * startJalvaTra, which starts the feed under feederLock. Check-risk work and its enable and
 * disable tasks run on a separate single-thread executor.
 */
package elradex;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.LogWriter;

import ia.portfolio.WhatifPortfolioContent;
import ia.jalvatra.JalvaTra;
import ia.jalvatra.RiskPortfolio;

import jalrotor.PortfolioType;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import belvalio.IACheckRiskCacheType;

import jutils.ErrorLog;
import jutils.NamedThreadFactory;

import calvarel.Directory;
import calvarel.RiskNavAdapterIf;
import calvarel.ia.PortfolioAnalysisIf;

import jalvatra.api.RiskPositionObserverITF;

import feature.selector.FeatureKey;
import feature.selector.FeatureSelector;

import trader.cm.TraderConfig;

import obtator.jutils.thread.Scheduler;

import portfolio.PortfolioListener;

public class PortfolioAnalysisController implements PortfolioListener, Destroyable {

    /**
     * Logged by the entry points that are called before initialize has run or after destroy.
     */
    private static final String NOT_INITIALIZED_MESSAGE = "PortfolioAnalysisController not initialized";

    public static final int STATUS_NONE = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_ACTIVE = 2;

    /**
     * Plain HashMap with no locking: getOrCreatePortfolio adds rows, and removePortfolio and
     * destroy remove them.
     */
    private final Map<PortfolioKey, TableRowModel> portfolioAnalyses = new HashMap<PortfolioKey, TableRowModel>();
    /**
     * ClosingPortfolios with a null argument, passed to the static ClosingPortfolios methods to
     * track which portfolios are closing.
     */
    private final ClosingPortfolios portfolioCloseTracker = new ClosingPortfolios(null);

    private final JalvaTra jalvaTra;
    /** The interest rates of each account, by currency. */
    private final Map<String, Map<Currency, Double>> accountRates = new ConcurrentHashMap<String, Map<Currency, Double>>();

    /**
     * Created lazily by getPortfolioAnalysis; reset to null by clearPortfolioAnalysis and destroy.
     */
    private RiskNavPortfolioAnalysis portfolioAnalysis = null;
    /**
     * Created lazily by getRiskWindow; disposeRiskWindow resets it only when the window is
     * visible.
     */
    private RiskWindow riskWindow = null;

    /**
     * Volatile so that runOnFeedThread can read it without taking feederLock. It is set to true
     * only under that lock, and only after jalvaTra.start() returns.
     */
    private volatile boolean feederStarted = false;
    /**
     * Guards the check-then-start in startJalvaTra, so two queued jobs cannot both start the feed.
     */
    private ReentrantLock feederLock = new ReentrantLock();

    /**
     * Set by initialize and cleared by destroy; it gates closeWindow, runWhenInitialized, the open
     * and show methods, and destroy.
     */
    private boolean initialized;
    /**
     * Created in initialize; it is a single thread, so queued feed-start jobs run one at a time
     * and in submission order.
     */
    private ExecutorService initExecutor;
    /**
     * A single thread, so check-risk runs and the enable and disable tasks run in the order they
     * were submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private RiskPositionObserverITF riskPositionObserver;

    /**
     * The last result of updateCheckRiskState; it is compared against the new result so that
     * listeners are notified only on a change.
     */
    private boolean checkRiskEnabled = false;

    public boolean isCheckRiskEnabled() {
        return checkRiskEnabled;
    }

    public PortfolioAnalysisController(JalvaTra feed) {
        this.jalvaTra = feed;
        // Initializing here means the gated entry points work as soon as construction returns.
        initialize();
    }

    /**
     * @deprecated use AppEnvironment.getInstance().getPortfolioAnalysisController()
     */
    @Deprecated
    public static PortfolioAnalysisController getInstance() {
        return AppEnvironment.getInstance().getPortfolioAnalysisController();
    }

    public static boolean isCheckRiskAvailable() {
        return AppEnvironment.getInstance().isEnabled(PortfolioAnalysisController.class);
    }

    private static AppContext getClient() {
        return AppContext.getInstance();
    }

    public TableRowModel getAwayPortfolio() {
        return getOrCreatePortfolio(PortfolioType.AWAY.portfolio());
    }

    public TableRowModel getPendingPortfolio() {
        return getOrCreatePortfolio(PortfolioType.PENDING.portfolio());
    }

    public PortfolioAnalysisIf getPortfolioAnalysis() {
        // The analysis is built only while the alarm operation is active; otherwise null is
        // returned and creation is tried again on the next call. Listeners are registered once,
        // when it is created.
        if (portfolioAnalysis == null) {
            AlarmOperation alarmOperation = AppEnvironment.getInstance().getIaServices().getAlarmOperation();
            if (alarmOperation.isActive()) {
                portfolioAnalysis = new RiskNavPortfolioAnalysis(alarmOperation, this, jalvaTra);
                portfolioAnalysis.registerListeners();
            }
        }
        return portfolioAnalysis;
    }

    void clearPortfolioAnalysis() {
        portfolioAnalysis = null;
    }

    public TableRowModel getOrCreatePortfolio(PortfolioKey portfolio) {
        // The row is created on the first request for a key and reused afterwards; the lookup
        // relies on how PortfolioKey defines equality.
        TableRowModel row = portfolioAnalyses.get(portfolio);
        if (row == null) {
            row = new TableRowModel(portfolio, jalvaTra, this);
            portfolioAnalyses.put(portfolio, row);
        }
        return row;
    }

    /** The risk model of one account of the analysed portfolio, under the account's id. */
    TableRowModel createAccountModel(AccountPositions account) {
        // The returned model is not put into portfolioAnalyses, so getAllPortfolios and destroy do
        // not reach it.
        return new TableRowModel(account.getName(), jalvaTra, this);
    }

    /** Keeps the interest rate of the currency in the account. */
    void setRate(String accountId, Currency currency, Double rate) {
        // Each account's rate map is created on first use. A null rate removes the currency
        // instead of storing it, because ConcurrentHashMap does not accept null values; for
        // example, setRate("A", EUR, null) drops EUR from account A.
        Map<Currency, Double> rates = accountRates.computeIfAbsent(accountId, k -> new ConcurrentHashMap<Currency, Double>());
        if (rate == null) {
            rates.remove(currency);
        } else {
            rates.put(currency, rate);
        }
    }

    void removePortfolio(PortfolioKey key) {
        portfolioAnalyses.remove(key);
    }

    private void initialize() {
        // The guard makes repeated calls do nothing; destroy clears the flag, so a later call
        // would run the setup again.
        if (initialized) return;
        ErrorLog.info("Initializing PortfolioAnalysisController");
        initExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("IA-Initializer", true));
        // Sets the risk cache mode before the client feed is started.
        getClient().getSettings().getRiskCache().setMode(0);
        getClient().startFeed();

        initialized = true;
    }

    public void closeWindow(Window window) {
        if (initialized) {
            runOnFeedThread(createWindowCloser(window));
        } else {
            ErrorLog.warn(NOT_INITIALIZED_MESSAGE);
        }
    }

    private static Runnable createWindowCloser(final Window window) {
        return new WindowCloser(window);
    }

    public void runWhenInitialized(Runnable task) {
        if (initialized) {
            runOnFeedThread(task);
        } else {
            ErrorLog.warn(NOT_INITIALIZED_MESSAGE);
        }
    }

    private RiskWindow getRiskWindow() {
        // Only the first creation switches a cache type of AUTO_OFF to AUTO_ON; later calls reuse
        // the window and leave the setting alone.
        if (riskWindow == null) {
            riskWindow = new RiskWindow(jalvaTra);
            if (getClient().getSettings().getRiskCache().getCheckRiskCacheType() == IACheckRiskCacheType.AUTO_OFF) {
                getClient().getSettings().getRiskCache().setCheckRiskCacheType(IACheckRiskCacheType.AUTO_ON);
            }
        }
        return riskWindow;
    }

    @Override
    public void openDialogLater(Window owner, int[] pos, int[] size, String type, boolean passOnTabInfo, Runnable doAfter) {
        if (initialized) {
            DialogTask task = new DialogTask(this, owner, pos, size, type, passOnTabInfo, doAfter);
            runOnFeedThread(task);
        } else {
            ErrorLog.warn(NOT_INITIALIZED_MESSAGE);
        }
    }

    public void openWindowLater(Window owner, int[] pos, int[] size, String type, boolean passOnTabInfo, boolean keepSelection, Runnable callback) {
        if (initialized) {
            FlaggedDialogTask task = new FlaggedDialogTask(this, owner, pos, size, type, passOnTabInfo, keepSelection, callback);
            runOnFeedThread(task);
        } else {
            ErrorLog.warn(NOT_INITIALIZED_MESSAGE);
        }
    }

    private void openWindowNow(Window owner, int[] pos, int[] size, String type, boolean passOnTabInfo, boolean isMaximized, Runnable callback) {
        AppContext.getInstance().getPortfolioManager().getRiskManager().openWindow(owner, pos, size, type, passOnTabInfo, isMaximized);
        // The callback runs only after openWindow has returned, and is skipped when it is null.
        if (null == callback)
            return;
        callback.run();
    }

    public void checkRisk(Collection<LocationSource> legs) {
    	// Usage is recorded even when the feature is off; the task is queued only when CHECK_RISK
    	// is enabled, and this method does not check initialized.
    	AppEnvironment.getInstance().getUsageStatistics().record(IAUsageStatistics.IaFeature.CheckRisk);
    	FeatureSelector fs = AppContext.getInstance().getFeatureSelector();
    	if (fs.isEnabled(FeatureKey.CHECK_RISK)) {
    		executor.execute(new RiskCheckTask(this,legs));
    	}
    }

    public void showPortfolioLater(Window parent) {
        if (initialized) {
            runOnFeedThread(new ShowPortfolioTask(this, parent));
        } else {
            ErrorLog.warn(NOT_INITIALIZED_MESSAGE);
        }
    }

    public void shutdownJalvaTra() {
        disposeRiskWindow();
        AppEnvironment.getInstance().getIaServices().reset();
    }

    public void disposeRiskWindow() {
        // A hidden window is kept and reused by getRiskWindow; only a visible one is disposed and
        // forgotten.
        if (riskWindow == null) return;
        if (!riskWindow.isVisible()) return;
        riskWindow.dispose();
        riskWindow = null;
    }

    @Override
    public void onLocationChanged(LocationSource newLocation) {
    }

    @Override
    public void destroy() {
        // Portfolio rows are shut down from a copy of the keys, last to first, so changes to the
        // map during shutdown do not disturb the loop; the map is cleared afterwards.
        if (!initialized) return;

        Destroyables.silentDestroy(portfolioAnalysis);
        portfolioAnalysis = null;

        ArrayList<PortfolioKey> keys = new ArrayList<PortfolioKey>(portfolioAnalyses.keySet());
        int num = keys.size();
        for (int i = num - 1; i >= 0; i--) {
            PortfolioKey key = keys.get(i);
            TableRowModel row = portfolioAnalyses.get(key);
            row.shutdown();
        }
        portfolioAnalyses.clear();

        initialized = false;
    }

    public Collection<TableRowModel> getAllPortfolios() {
        // Live view of the map's values, so it reflects later additions and removals.
        return portfolioAnalyses.values();
    }

    /**
     * Find the portfolio model for specified key. Note: Not creating one if not found.
     */
    public TableRowModel getPortfolio(PortfolioKey portfolio) {
        return portfolioAnalyses.get(portfolio);
    }

    /**
     * Ensure feed is started, then call the specified code. If feed not started, code will be called later, on our executor thread.
     */
    public void runOnFeedThread(Runnable code) {
        // Fast path: a volatile read with no lock. A null task is simply ignored here. Otherwise
        // the job records whether the caller is on the Swing event thread and is queued on the
        // initializer thread.
        if (feederStarted) {
            if (code == null) return;
            code.run();
            return;
        }

        boolean openDialogAfterFeederStarts = SwingUtilities.isEventDispatchThread();
        RunOnFeedThreadTask job = new RunOnFeedThreadTask(this, code, openDialogAfterFeederStarts);
        initExecutor.execute(job);
    }

    private void startJalvaTra(final Runnable afterInitRunnable) {
        
        // Under the lock, a missing Risk Navigator adapter or an unavailable main window makes the
        // method return early; the finally block still unlocks, feederStarted stays false so a
        // later call tries again, and afterInitRunnable is skipped.
        feederLock.lock();
        try {
            if (!feederStarted) {
                RiskNavAdapterIf riskNavAdapter = RiskNavAdapterLocator.find();

                if (riskNavAdapter == null) {
                    ErrorLog.error("Risk Navigator is missing, risk feeder won't start");
                    return;
                }

                if (getClient().getPortfolioManager().getMainWindow().isAvailable()) {
                    Directory.getInstance().setRiskNavAdapter(riskNavAdapter);
                    riskPositionObserver = Directory.getInstance().getRiskNavAdapter().getRiskPositionObserver();
                    // The observer is added before start, and feederStarted is set only after
                    // start returns, so if start throws, the flag stays false.
                    jalvaTra.addRiskPositionObserver(riskPositionObserver);
                    jalvaTra.start();
                    feederStarted = true;
                } else {
                    ErrorLog.error("Main window is not available yet, risk feeder won't start. User can trigger this action later.");
                    return;
                }
            }
        } finally {
            feederLock.unlock();
        }

        if (afterInitRunnable != null) {
            // Runs outside the lock, and only when an adapter is registered in Directory; that
            // also holds when an earlier call started the feed.
            if (Directory.getInstance().getRiskNavAdapter() != null) {
                afterInitRunnable.run();
            } else {
                ErrorLog.info("IA Warn! Couldn't initialize ia adapter. Not running the the after-init callback.");
            }
        }
    }

    public void updateCheckRiskState() {
        AppContext client = getClient();
        if (client == null) return;
        FeatureSelector fs = client.getFeatureSelector();
        if (fs == null) return;
        // Check risk is allowed only when the CHECK_RISK feature is enabled and
        // isCheckRiskLicensed returns false.
        boolean isCheckRiskAllowed = fs.isEnabled(FeatureKey.CHECK_RISK) && !AppContext.getInstance().isCheckRiskLicensed();

        IACheckRiskCacheType riskCacheType = client.getSettings().getRiskCache().getCheckRiskCacheType();
        boolean isEnableCache = riskCacheType != null && riskCacheType.isOn();

        // Also needs the cache to be on or a risk window to exist. For example, with the feature
        // allowed, a null cache type and no window, isEnabled is false; a change from the previous
        // value triggers a notification.
        boolean isEnabled = isCheckRiskAllowed && (isEnableCache || riskWindow != null);

        if (isEnabled == checkRiskEnabled) return;
        checkRiskEnabled = isEnabled;
        notifyCheckRiskState(isEnabled);
    }

    private void notifyCheckRiskState(boolean enabled) {
        // Each change queues one enable or disable task on executor, so consecutive changes are
        // applied in order.
        ErrorLog.info("CheckRisk: " + (enabled ? "enabled" : "disabled"));
        if (enabled) {
            executor.execute(new EnableCheckRiskTask(this));
        } else {
            executor.execute(new DisableCheckRiskTask(this));
        }
    }
    private void copyCurrency(PortfolioKey sourcePKey, PortfolioKey targetPKey) {
        RiskPortfolio sourcePortfolio = getOrCreatePortfolio(sourcePKey).getPortfolio().getRiskPortfolio();
        Currency currency = sourcePortfolio.getCurrency();
        // A source with no currency gets the trader's configured currency, or USD when none is
        // configured; the value is written back to the source before the target receives the same
        // currency.
        if (currency == null) {
            TraderConfig traderConfig = AppContext.getInstance().getTraderConfig();
            currency = traderConfig.hasCurrency() ? new Currency(AppContext.getInstance().getTraderConfig().getCurrencySettings().getCode())
                    : Currency.USD;
            sourcePortfolio.setCurrency(currency);
        }
        RiskPortfolio portfolio = getOrCreatePortfolio(targetPKey).getPortfolio().getRiskPortfolio();
        portfolio.setCurrency(currency);
    }

    private void updateReferenceContracts() {
        RiskPortfolio myPortfolio = jalvaTra.getPortfolio("My Portfolio");
        if (myPortfolio != null) {
            ReferenceContracts ref = AppEnvironment.getInstance().getIaServices();
            // Both reference contract ids are bound to the contract of "My Portfolio"; nothing
            // changes when that portfolio does not exist.
            jalvaTra.setReferenceContractID(ref.getFirstContractId(), myPortfolio.getContractId());
            jalvaTra.setReferenceContractID(ref.getSecondContractId(), myPortfolio.getContractId());
        }
    }

    private static final String DEBUG_CLOSING = "debug_closing";

    public boolean isPortfolioClosing(String portfolio, Window wnd) {
        logOpenCloseDebug("Checking if portfolio is being closed.", portfolio);
        // Checking and marking both go through the shared portfolioCloseTracker through static
        // ClosingPortfolios calls.
        return ClosingPortfolios.isClosing(portfolioCloseTracker, portfolio, wnd);
    }

    public void startClosing(String portfolio) {
        logOpenCloseDebug("Starting to close portfolio", portfolio);
        ClosingPortfolios.markClosing(portfolioCloseTracker, portfolio);
    }

    public void scheduleOpen(final String name) {
        // Opens the named portfolio through a ScheduleOpenTask after a scheduler delay of 2000.
        Scheduler.schedule(2000, new ScheduleOpenTask(this, name)).start();
    }

    /** Package accessors for the tasks that run on the feed's thread. */
    static void delegateOpenWindow(PortfolioAnalysisController controller, Window owner, int[] pos, int[] size, String type,
            boolean passOnTabInfo, boolean isMaximized, Runnable callback) {
        // Skips the initialized check, so the caller must already be running on the feed thread.
        controller.openWindowNow(owner, pos, size, type, passOnTabInfo, isMaximized, callback);
    }

    static void startFeed(PortfolioAnalysisController controller, Runnable afterInit) {
        controller.startJalvaTra(afterInit);
    }

    static RiskWindow riskWindowOf(PortfolioAnalysisController controller) {
        return controller.getRiskWindow();
    }

    /** The pending portfolio takes the main portfolio's currency, and the feed the reference contracts. */
    static void prepareCheckRisk(PortfolioAnalysisController controller) {
        // The currency is copied before the reference contracts are updated.
        controller.copyCurrency(PortfolioType.IB.portfolio(), PortfolioType.PENDING.portfolio());
        controller.updateReferenceContracts();
    }

    static void hidePortfolioWindow(Window window) {
        AppContext.getInstance().getPortfolioManager().getRiskManager().hide(window);
    }

    static void showPortfolioWindow(Window window) {
        AppContext.getInstance().getPortfolioManager().getRiskManager().show(window);
    }

    static void openWhatIfWindow(Window owner, String portfolio) {
        WhatifPortfolioContent content = WhatifPortfolioContent.create(owner, portfolio);
        AppContext.getInstance().getPortfolioManager().getRiskManager().open(content);
    }

    static void resetPortfolioView() {
        AppContext.getInstance().getPortfolioManager().getViewManager().reset();
    }

    public static void logDeferredOpen(String portfolio) {
        ErrorLog.infof("IA Warn! Cannot open %s : being closed. Opening it later.", new Object[] { portfolio });
    }

    public static void logOpenCloseDebug(String where, String portfolio) {
        // Logs only when a Directory with an adapter exists and that adapter supports the
        // debug_closing feature.
        RiskNavAdapterIf riAdapter = Directory.getInstance() == null ? null : Directory.getInstance().getRiskNavAdapter();
        if (riAdapter == null) return;

        if (riAdapter.isFeatureSupported(DEBUG_CLOSING)) {
            LogWriter.Info(PortfolioAnalysisController.class, "IA Info, OpenCloseDebug: ", where, portfolio);
        }
    }
}
