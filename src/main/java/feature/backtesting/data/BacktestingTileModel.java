/*
 * Holds the state of one backtesting tile bound to an account, and drives it from the partition
 * list through to strategy results. Once the tile is visible, loadData either goes straight to the
 * account's default partition or requests the partition list through PartitionListCallback. A
 * selected partition and non-empty rule content let loadTemplate start the runner, while
 * restoreState binds the account's partition subscription and resolves a missing rule. Helper
 * tasks and callbacks in the package read and write fields through the static accessors, and most
 * setters fire an owner event so the UI refreshes. The AtomicBoolean flags keep each load step to
 * one run per account or per model, onAccountChanged resets the per-account ones, and handOver can
 * pass the live partition subscription to a successor model.
 */
package feature.backtesting.data;

import feature.benchmarker.index.BenchmarkerIndex;
import feature.combo.position.ComboPositionAggregation;
import feature.common.db.UpdateListener;
import feature.desktop.tiles.model.TileContext;
import feature.partitions.Partition;
import feature.partitions.PartitionContext;
import feature.partitions.PortfolioPartitionPnLKind;
import feature.partitions.PortfolioPartitionScope;
import feature.partitions.TaskRegistry;
import feature.portfoliobuilder.ui.StrategyRuleContent;
import feature.performance.BreakdownRow;
import feature.performance.PerformanceEntry;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.AppContext;

import jfix.ConidExchangePair;
import jfix.InstrumentDetails;

import veldaren.sidecar.SubscriptionSettings;

import jutils.ErrorLog;
import jutils.async.Callback;

import scanner.ScannerResult;

import trader.alert.data.RuleLoadException;
import trader.common.tag.TimeTagLabels;

public class BacktestingTileModel extends TileContext {

	/**
	 * The five profit and loss columns that the partition subscription asks for; getPnlKinds
	 * returns this same mutable set, so a caller that changed it would change it for every model.
	 */
	private static final EnumSet<PortfolioPartitionPnLKind> PNL_KINDS = EnumSet.of(
	        PortfolioPartitionPnLKind.DAILY_PNL,
	        PortfolioPartitionPnLKind.DAILY_TODAY_ONLY_PNL,
	        PortfolioPartitionPnLKind.REALIZED_PNL,
	        PortfolioPartitionPnLKind.UNREALIZED_PNL,
	        PortfolioPartitionPnLKind.MARKET_PRICE);
	/**
	 * Replaced by a copy of the rule content's template in loadTemplate; onTemplateChanged
	 * overwrites its rules and parameters in place.
	 */
	private BacktestingToolTemplate template;
	/**
	 * Makes loadData start its work once per model; onAccountChanged does not reset it.
	 */
	private final AtomicBoolean loadStarted = new AtomicBoolean(false);
	/**
	 * Set by the first restoreState for an account so partitions are bound only once; handOver
	 * sets it on a successor that inherits the subscription.
	 */
	private final AtomicBoolean accountStateLoaded = new AtomicBoolean(false);
	/**
	 * Set after the runner starts, so loadTemplate never creates a second runner for the same
	 * account.
	 */
	private final AtomicBoolean ruleTemplateLoaded = new AtomicBoolean(false);
	/**
	 * Limits subscribeIndustry to one request per model; it is never reset.
	 */
	private final AtomicBoolean industryRequested = new AtomicBoolean(false);
	/**
	 * Stays DEFAULT until setState stores a loaded registry, and restoreState does nothing while
	 * it is DEFAULT.
	 */
	private AccountPartitionRegistry state = AccountPartitionRegistry.DEFAULT;	
	private StrategyRuleContent ruleContent;	
	
	/**
	 * Registered with the settings holder only on the partitions-enabled path of loadData, and
	 * removed on both paths of handOver.
	 */
	private UpdateListener<BacktestingToolTemplate> templateListener = new TemplateChangeListener(this);
	/**
	 * Package-visible because PartitionListCallback writes the failure message here;
	 * getListMessage returns it.
	 */
	String name;
	private AccountSpec account;
	/**
	 * Never null in this class: EMPTY on start and after an account change, destroyed in
	 * setPartitionData before being replaced, and moved to a successor by handOver.
	 */
	private PartitionData mode = PartitionData.EMPTY;
	/**
	 * The live subscription and its listener are replaced together in bindPartitions, and handOver
	 * copies both to a successor.
	 */
	private feature.partitions.PartitionTask partitionsHandle;
	private feature.partitions.PartitionVisitor partitionsListener;
	private List<PerformanceEntry> performanceList = new ArrayList<PerformanceEntry>();
	/**
	 * Every subscription from bindPartitions is registered here, so a single cancelAll in handOver
	 * ends them all.
	 */
	private TaskRegistry partitionsAggregator = new TaskRegistry();
	/**
	 * Created and started in loadTemplate; destroyed and cleared on an account change and
	 * destroyed in handOver.
	 */
	private ScanController backtestRunner;
	private BacktestPortfolioConfig displayMode = BacktestPortfolioConfig.EMPTY;
	private String errorMessage;
	private ScannerResult scannerResult;
	private String statusText;
	private List<SubscriptionSettings> sidecarComponents;
	private StrategyPositions backtestingSession;
	private List<PerformanceEntry> indexPerformance = new ArrayList<PerformanceEntry>();
	private String benchmarkName;
	private String pairName;
	private  ConidExchangePair conidPair;
	private BenchmarkerIndex benchmarkIndex;
	private List<PerformanceEntry> filteredPerformance = new ArrayList<PerformanceEntry>();
	private CompositionWeights dataState = CompositionWeights.EMPTY;
    /**
     * Null until a partition name arrives; loadTemplate refuses to run while it is null, and
     * subscribeAccountPartitions runs only while it is null.
     */
    private String selectedPartition;
	/**
	 * Non-null once the default partition has been requested, which stops
	 * subscribeAccountPartitions from asking twice; onAccountChanged leaves it as it is.
	 */
	private Callback<String> accountCallback;	
	private PartitionUnitsUpdater eventListener = new PartitionUnitsUpdater(this, AccessTag.INSTANCE);
	/**
	 * The three breakdown lists are replaced as a whole by their setters with fresh copies, never
	 * changed in place here.
	 */
	private List<BreakdownRow> partitionUnits = new ArrayList<BreakdownRow>();
	private List<BreakdownRow> strategyUnits = new ArrayList<BreakdownRow>();
	private List<BreakdownRow> benchmarkUnits = new ArrayList<BreakdownRow>();
	
    @Override
	protected PortfolioBuilderModel getOwner() {
		// Safe only because both constructors take a PortfolioBuilderModel as owner.
		return (PortfolioBuilderModel) super.getOwner();
	}
    
    public AccountPartitionRegistry getState() {
        return state;
    }
    
    public String getName() {
		return name;
	}

	public AccountSpec getAccount() {
		return account;
	}

	/**
	 * True while the model is bound to an account.
	 */
	public boolean isWindowBound() {
		return account != null;
	}

	public PartitionData getMode() {
		return mode;
	}
	
	public List<PerformanceEntry> getPerformanceList() {
		return performanceList;
	}

	public String getPairName() {
		return pairName;
	}

	public List<PerformanceEntry> getFilteredPerformance() {
		return filteredPerformance;
	}

	public String getBenchmarkName() {
		return benchmarkName;
	}

	public BacktestPortfolioConfig getDisplayMode() {
		return displayMode;
	}

	public StrategyPositions getBacktestingSession() {
		return backtestingSession;
	}

	public BacktestingToolTemplate getTemplate() {
		return template;
	}
	
	public List<PerformanceEntry> getIndexPerformance() {
		return indexPerformance;
	}

	public boolean isRuleReady() {
		// A missing rule content counts as not ready, so no null check is needed at the call site.
		return ruleContent != null && ruleContent.isReady();
	}

    public StrategyRuleContent getRuleContent() {
        return ruleContent;
    }

    public String getErrorMessage() {
		return errorMessage;
	}

	public String getStatusText() {
		return statusText;
	}

	public List<SubscriptionSettings> getSidecarComponents() {
		return sidecarComponents;
	}

    public String getSelectedPartition() {
        return selectedPartition;
    }

    public CompositionWeights getDataState() {
        return dataState;
    }

	public void setTemplate(BacktestingToolTemplate template) {
		this.template = template;
	}

	private static PriceCalculator getPriceCalculator() {
		return BacktestingToolDataManager.getInstance().getSidecarHolder();
	}

	private static AppContext getAppContext() {
		return AppContext.getInstance();
	}

	public BacktestingTileModel(PortfolioBuilderModel owner, StrategyRuleContent ruleContent, AccountSpec account) {
		super(owner);		
		this.account = account;
		this.ruleContent = ruleContent;
	}

	public BacktestingTileModel(BacktestingTileModel source) {
		// Only owner, rule content and account are copied; the template, session, runner, flags
		// and partition subscription start fresh.
		this(source.getOwner(), source.ruleContent, source.account);
	}

	void onAccountChanged(AccountSpec newAccount) {
		// The same account again keeps all loaded state.
		if(ErrorLog.equal(account, newAccount)) return;
		account = newAccount;
		// Clearing both flags lets restoreState rebind partitions and loadTemplate start a new
		// runner for the new account.
		accountStateLoaded.set(false);
		ruleTemplateLoaded.set(false);
		ErrorLog.destroy(backtestRunner);
		backtestRunner = null;
		mode = PartitionData.EMPTY;
		selectedPartition = null;
		// Clearing the rule makes loadRule resolve the new partition's template instead of keeping
		// the old account's rule.
		ruleContent = null;
	}
	
	void setRuleContent(StrategyRuleContent ruleContent) {
		this.ruleContent = ruleContent;
	}

	void onTemplateChanged(BacktestingToolTemplate template) {
		// The held template is updated only if one has already been copied, and the running
		// session only if one exists.
		if(this.template != null) {
			this.template.setRules(template.getRules());
			this.template.setParameters(template.getParameters());
		}
		if(backtestingSession == null) return;
		backtestingSession.getTemplate().setRules(template.getRules());
		backtestingSession.getTemplate().setParameters(template.getParameters());
	}

	@Override
	protected void setVisible(boolean tabVisible) {
		super.setVisible(tabVisible);
		// A reset task is scheduled on both showing and hiding.
		schedule(new ResetTilesTask(this, this));
	}

    private void loadData() {
		// Hidden tiles load nothing, and a started load is not repeated on later visibility
		// changes.
		if(!isVisible() 
		        || loadStarted.get()) return;
		loadStarted.set(true);
		// With partitions switched off no list is requested; the list is reported as set and the
		// default partition and template are loaded directly.
		if(!getAppContext().getSettings().isPartitionsEnabled()) {
			getOwner().fireEvent(BacktestingModelEvent.Type.PARTITION_LIST_SET);
			subscribeAccountPartitions();
			loadTemplate();
			return;
		}
		BacktestingToolDataManager.getInstance().getSettingsHolder().addListener(templateListener);
		BacktestingToolDataManager.getInstance().getSettingsHolder()
                .requestPartitions(new PartitionListCallback(this));
	}

    private void setSelectedPartition(String name) {
        // Equal text means no change and no reload.
        if(ErrorLog.equalText(selectedPartition, name)) return;
        selectedPartition = name;
        // A first non-null name lets loadTemplate pass its selected-partition check; a later
        // change does not start a second runner while ruleTemplateLoaded is set.
        loadTemplate();        
    }

    private void subscribeAccountPartitions() {
        // Runs only when visible, with no partition chosen yet and no request already made.
        if(!isVisible()
                || selectedPartition != null
                || accountCallback != null) {
            return;
        }
        // An unset account falls back to the application's default account for the request; the
        // model's own account field is not changed.
        AccountSpec a = AccountSpec.isUnset(account)? getAppContext().getDefaultAccount() : account;
        // The callback is stored before the request is sent, so a re-entrant call already sees it
        // and returns.
        accountCallback = new AccountNameCallback(this, a);
        PartitionContext.getInstance().requestDefaultPartition(a, accountCallback);
    }

    private void loadTemplate() {
		// All four conditions must hold: rule content present, no runner started for this account,
		// tile visible and partition chosen.
		if(StrategyRuleContent.isEmpty(ruleContent) 
		        || ruleTemplateLoaded.get() 
		        || !isVisible()
		        || selectedPartition == null) return;
		backtestRunner = getPriceCalculator().createRunner(this, new StrategyRunListener(this));
        BacktestingToolTemplate inRuleTemplate = ruleContent.getTemplate();
        // A rule without a template leaves the previously held template in place.
        if(inRuleTemplate != null) {
	        template = inRuleTemplate.copy();
        }
        backtestRunner.start();
		// Set only after start, which makes loadTemplate start a runner once per account.
		ruleTemplateLoaded.set(true);
	}

	// Restores the account's partition once; later calls only reload a missing rule.
	private void restoreState() {
	    // Waits for a loaded registry, a bound account and a visible tile.
	    if(AccountPartitionRegistry.isDefault(state)
				|| ErrorLog.isNull(account)
		        || !isVisible()) return;
	    // Later calls only retry a missing rule and re-apply the current mode, which fires
	    // PARTITION_SET and re-subscribes the tile again.
	    if(accountStateLoaded.get()) {
	        if(!ruleTemplateLoaded.get()) {
                Partition ip = state.findPartition(account);
                if(ip != null) {
                    loadRule(ip);
                }
                setMode(mode);
	        }
	        return;
	    }
	    // Marked before the checks, so a registry without partitions or without this account's
	    // partition is not retried for this account.
	    accountStateLoaded.set(true);
	    if(!state.hasPartitions()) {
	        ErrorLog.warn("BTT: the state of account does not supports investments, not loading partition %s", account);
	        return;
	    }
		Partition ip = state.findPartition(account);
		if(ip == null) {
		    ErrorLog.warn("BTT: unable to get investment model %s to restore state with", account);
		    return;
		}
		// The partition data subscription is set up before the rule, so it is bound even when rule
		// loading fails.
		bindPartitions(ip);
		loadRule(ip);
	}

    private void loadRule(Partition ip) {
        // An existing rule content is kept; only a missing one is resolved from the partition.
        if(ruleContent == null) {
            try {
                BacktestingToolTemplate strategyTemplate = PartitionTemplateStore.resolveTemplate(ip);
                ruleContent = new StrategyRuleContent(strategyTemplate);
                loadTemplate();
            } catch (RuleLoadException error) {
                ErrorLog.warn("can't load investment rule for model %s",
                        ip.getDisplayNameOfType(PortfolioPartitionScope.DisplayNameType.LONG_DESCRIPTION));
                errorMessage = TimeTagLabels.RULE_LOAD_FAILED.getText();
                getOwner().fireEvent(BacktestingModelEvent.Type.STRATEGY_SET_ERROR);
            }
        }
    }

    private void bindPartitions(Partition ip) {
        // A previous subscription is unsubscribed before the new one replaces it.
        if(partitionsHandle != null) {
	        partitionsHandle.unsubscribe(partitionsListener, true);
        }
        partitionsHandle = PartitionContext.getInstance().subscribe(ip, ComboPositionAggregation.NONE, new DataIncludeFilter(this));
        partitionsListener = new StrategyPartitionListener(this);
        // Registering with the aggregator lets handOver cancel this subscription along with the
        // others.
        partitionsAggregator.register(partitionsHandle, partitionsListener );
    }

	private void setMode(PartitionData mode) {
		this.mode = mode;
		getOwner().fireEvent(BacktestingModelEvent.Type.PARTITION_SET);
		schedule(new SubscribeTile(this, this));
		refreshPartitions();
	}
	
    private void subscribeIndustry() {
        // Runs once per model, only for model types that support industry composition, with a
        // known contract pair and a visible tile.
        if(getOwner().getModelType()
                .supportsIndustryComposition() != true
                || conidPair == null
                        || industryRequested.get()
                        || !isVisible()) { 
            return;
        }
        industryRequested.set(true);
        // ANYEXCH gives no usable exchange, so the contract details are requested first; otherwise
        // the index fetch is scheduled straight away with the pair's exchange.
        if(conidPair.getExchange().equals("ANYEXCH")) {
            AppContext.getInstance().getContractService()
                    .requestDetails(conidPair.getConid(), InstrumentDetails.DEFAULT, new DataChangeListener(this));
        } else {           
            addHandler(conidPair.getConid(), conidPair.getExchange());
        }
    }

    private void addHandler(int conid, String exchange) {
        schedule(new IndexFetchTask(this, this, conid, exchange));
    }

	private void refreshPartitions() {
		// Allocations need strategy positions; without them nothing is scheduled.
		if(backtestingSession == null) return;
		// When the model type uses partitions and an account is bound, allocations wait until real
		// partition data replaces the sentinel.
		if(getOwner().getModelType().supportsPartitions()
		        && account != null
		        && PartitionData.isSentinel(mode)) return;
		schedule(new AllocationsSetTask(this, this));
	}

	@Override
	public void destroy() {
    	// Passing no successor makes handOver tear down all partition state as well.
    	handOver((TileContext) null);
	}

	// Destroys this model; partition state moves to the successor when it shows the same account.
	@Override
	protected void handOver(TileContext next) {
        // Read before super.destroy so that a second destroy returns before releasing anything
        // twice.
        boolean b = isDestroyed();
		super.destroy();
        if(b) return;
    	BacktestingTileModel to = (BacktestingTileModel) next;
    	// Partition state is released unless there is a successor on the same account with real
    	// partition data.
    	if(to == null 
    	        || !ErrorLog.equal(account, to.account)
    	        || PartitionData.isSentinel(mode)) {
	    	BacktestingToolDataManager.getInstance().getSettingsHolder().removeListener(templateListener);
	    	partitionsAggregator.cancelAll();
	    	ErrorLog.destroy(mode);
    	} else {
			// The successor takes over the live subscription and its mode, and is marked so its
			// restoreState does not bind partitions again.
			to.accountStateLoaded.set(true);
			BacktestingToolDataManager.getInstance().getSettingsHolder().removeListener(templateListener);
			to.mode = mode;
	    	// The successor's own empty aggregator is replaced by this one, so its later cancelAll
	    	// also ends these subscriptions.
	    	to.partitionsAggregator = partitionsAggregator;
	    	to.partitionsHandle = partitionsHandle;
	    	to.partitionsListener = partitionsListener;
    	}
    	// Runner, scanner result, session and benchmark index are destroyed on both paths; a
    	// successor never inherits them.
    	ErrorLog.destroy(backtestRunner);
    	ErrorLog.destroy(scannerResult);
    	ErrorLog.destroy(backtestingSession);
    	ErrorLog.destroy(benchmarkIndex);
	}

	PortfolioBuilderModel getEventSupport() {
		return getOwner();
	}

	public PartitionData getConfig() {
		return mode;
	}

	public StrategyPositions getStrategy() {
		return backtestingSession;
	}

	public List<BreakdownRow> getPartitionUnits() {
		return partitionUnits;
	}

	public List<BreakdownRow> getStrategyUnits() {
		return strategyUnits;
	}

	public List<BreakdownRow> getBenchmarkUnits() {
		return benchmarkUnits;
	}

	public String getBenchmarkLabel() {
		return benchmarkName;
	}

	/**
	 * The sidecar items of the partition list.
	 */
	public List<SubscriptionSettings> getList() {
		return sidecarComponents;
	}

	/**
	 * The message of the last failure to load the partition list, or null.
	 */
	public String getListMessage() {
		return name;
	}

	public StrategyPositions getSettings() {
		return backtestingSession;
	}

	public BacktestPortfolioConfig getRecords() {
		return displayMode;
	}

	public AccountPartitionRegistry getModelData() {
		return state;
	}

	public CompositionWeights getScanData() {
		return dataState;
	}

	static PartitionData getPartition(BacktestingTileModel model) {
		return model.mode;
	}

	static PartitionData getModeOf(BacktestingTileModel model) {
		return model.mode;
	}

	static feature.partitions.PartitionTask getPartitionSource(BacktestingTileModel model) {
		return model.partitionsHandle;
	}

	/**
	 * The currency the partition data is valued in.
	 */
	static String getPartitionOptions(BacktestingTileModel model) {
		return model.mode.getCurrency();
	}

	static void setPartitionData(BacktestingTileModel model, PartitionData data) {
		// The old partition data is destroyed before the new one is set and the events fire.
		ErrorLog.destroy(model.mode);
		model.setMode(data);
	}

	static StrategyPositions getBacktestingSessionOf(BacktestingTileModel model) {
		return model.backtestingSession;
	}

	static StrategyPositions getStrategy(BacktestingTileModel model) {
		return model.backtestingSession;
	}

	/**
	 * Keeps the investments that the strategy found and values the partition against them.
	 */
	static void setStrategyPositions(BacktestingTileModel model, StrategyPositions positions) {
		// The old session is destroyed, the shared error is cleared and allocations are refreshed
		// against the new positions.
		ErrorLog.destroy(model.backtestingSession);
		model.backtestingSession = positions;
		model.errorMessage = null;
		model.getOwner().fireEvent(BacktestingModelEvent.Type.STRATEGY_INVESTMENTS);
		model.refreshPartitions();
	}

	/**
	 * Keeps the records of the strategy's backtest and shows them.
	 */
	static void setRecords(BacktestingTileModel model, BacktestPortfolioConfig records) {
		model.displayMode = records;
		model.getOwner().fireEvent(BacktestingModelEvent.Type.SET_BENCHMARK);
	}

	/**
	 * Strategy errors, investment errors and rule-load errors all share one field, so the last
	 * writer wins.
	 */
	static void setStrategyError(BacktestingTileModel model, String message) {
		model.errorMessage = message;
	}

	static void setInvestmentsError(BacktestingTileModel model, String message) {
		model.errorMessage = message;
	}

	static BenchmarkerIndex getBenchmark(BacktestingTileModel model) {
		return model.benchmarkIndex;
	}

	static BenchmarkerIndex getBenchmarkIndexOf(BacktestingTileModel model) {
		return model.benchmarkIndex;
	}

	static void setBenchmarkIndex(BacktestingTileModel model, BenchmarkerIndex index) {
		// The index is destroyed only when replaced by a different object, so setting the same
		// index again keeps it alive.
		if (model.benchmarkIndex != index) {
			ErrorLog.destroy(model.benchmarkIndex);
		}
		model.benchmarkIndex = index;
	}

	static void setBenchmarkName(BacktestingTileModel model, String name) {
		model.benchmarkName = name;
	}

	static void setDataState(BacktestingTileModel model, CompositionWeights state) {
		model.dataState = state;
	}

	static void setBenchmarkUnits(BacktestingTileModel model, List units) {
		// Copied into a new list, so later changes to the caller's list do not reach the model;
		// the raw list must hold only BreakdownRow items, or reads fail with ClassCastException.
		model.benchmarkUnits = new ArrayList<BreakdownRow>(units);
	}

	static List<BreakdownRow> getPartitionUnits(BacktestingTileModel model) {
		return model.partitionUnits;
	}

	static void setPartitionUnits(BacktestingTileModel model, List units) {
		model.partitionUnits = new ArrayList<BreakdownRow>(units);
	}

	static void setStrategyUnits(BacktestingTileModel model, List units) {
		model.strategyUnits = new ArrayList<BreakdownRow>(units);
	}

	static PartitionUnitsUpdater getEventListenerOf(BacktestingTileModel model) {
		return model.eventListener;
	}

	/**
	 * Storing the registry does not run restoreState; the caller has to call invokeRestoreState.
	 */
	static void setState(BacktestingTileModel model, AccountPartitionRegistry state) {
		model.state = state;
	}

	static void setAccountCallback(BacktestingTileModel model, Callback<String> callback) {
		model.accountCallback = callback;
	}

	/**
	 * These wrappers let package helpers run the private load steps, which keep their own guards.
	 */
	static void invokeSetSelectedPartition(BacktestingTileModel model, String name) {
		model.setSelectedPartition(name);
	}

	static void invokeLoadData(BacktestingTileModel model) {
		model.loadData();
	}

	static void invokeSubscribeAccountPartitions(BacktestingTileModel model) {
		model.subscribeAccountPartitions();
	}

	static void invokeLoadTemplate(BacktestingTileModel model) {
		model.loadTemplate();
	}

	static void invokeRestoreState(BacktestingTileModel model) {
		model.restoreState();
	}

	/**
	 * Fetches the benchmark index once the details of the contract are known.
	 */
	static void invokeAddHandler(BacktestingTileModel model, int conid, String exchange) {
		model.addHandler(conid, exchange);
	}

	/**
	 * Each post and run method only schedules the given work on this model.
	 */
	static void postBenchmarkErrorTile(BacktestingTileModel model, BenchmarkUnitsErrorTile tile) {
		model.schedule(tile);
	}

	static void postContractsTile(BacktestingTileModel model, MapSaveTile tile) {
		model.schedule(tile);
	}

	static void postModelTile(BacktestingTileModel model, PartitionLoadWithMdTile tile) {
		model.schedule(tile);
	}

	static void postPartitionTile(BacktestingTileModel model, PartitionLoadTile tile) {
		model.schedule(tile);
	}

	static void runBenchmarkTask(BacktestingTileModel model, BenchmarkUnitsTask task) {
		model.schedule(task);
	}

	/**
	 * The profit and loss columns that the partition subscription asks for.
	 */
	static EnumSet<PortfolioPartitionPnLKind> getPnlKinds() {
		return PNL_KINDS;
	}
}
