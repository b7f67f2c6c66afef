package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.BacktestingTileModel;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.CompositionWeights;
import feature.backtesting.data.InvestmentType;
import feature.backtesting.data.WatchdogManager;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.WatchdogData;
import feature.desktop.tiles.TileComponent;
import feature.event.FeatureEvent;
import feature.event.PayloadEvent;
import feature.event.PayloadListener;
import feature.font.FontType;
import feature.partitions.Funds;
import feature.partitions.Partition;
import feature.partitions.PartitionBalance;
import feature.partitions.PartitionContext;
import feature.portfoliobuilder.ui.AccessChecker;
import feature.portfoliobuilder.ui.BacktestingToolPanel;
import feature.portfoliobuilder.ui.PortfolioBuilderSettings;

import jalrotor.def.AccountSpec;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;
import jutils.async.AsyncListener;

import veldaren.DialogUtils;
import veldaren.plaf.BaseColumnStyle;
import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarType;

import trader.common.tag.ActionTags;
import trader.common.tag.Tag;
import trader.common.tag.TextTags;
import trader.common.tag.TimeTagLabels;

/**
 * Control panel of the portfolio builder tile: the invest, divest and rebalance buttons, the funds
 * of the strategy's account, the rebalance badge and the pending orders of the account. It follows
 * the tile's model through the tile events that reach it.
 */
public class PortfolioBuilderView extends TileComponent implements PayloadListener {

    private static final long serialVersionUID = 1L;

    static boolean ASSERT_ON;
    static boolean ENABLED;

    private static final PortfolioBuilderMessage CONFIRM_MESSAGE = new PortfolioBuilderMessage(0);

    private final RebalanceController rebalanceController = new RebalanceController(this);
    private final RebalanceLabel rebalanceLabel = new RebalanceLabel(this);
    private final FundsDisplay fundsDisplay = new FundsDisplay(this);
    private final PositionLoadCallback positionListener = new PositionLoadCallback(this);
    private final Sidecars sidecars;
    private final BacktestingToolPanel ordersPanel;
    private final LedButtonPanel investPanel;
    private final LedButtonPanel divestPanel;
    private final LedButtonPanel rebalancePanel;

    private CompositionWeights portfolio = CompositionWeights.EMPTY;
    private AccountSpec account;
    private Funds funds;
    private PartitionLoadCallback partitionLoad;
    private AccountSpec partitionLoadAccount;

    public PortfolioBuilderView(PortfolioBuilderTile tile) {
        super(tile);
        sidecars = new Sidecars(tile);
        FontType fontType = tile.getFontType();
        ordersPanel = new BacktestingToolPanel(fontType);
        ordersPanel.setFilter(BacktestingToolPanel.REJECT_ALL);
        investPanel = LedButtonPanel.create(new InvestAction(this, TextTags.INVEST_VERB.text()), true, false, fontType);
        divestPanel = LedButtonPanel.create(new DivestAction(this, TextTags.DIVEST_VERB.text()), false, false, fontType);
        rebalancePanel = LedButtonPanel.create(new RebalanceAction(this, TimeTagLabels.REBALANCE.text()), false, true, fontType);
        rebalanceLabel.setVisible(false);

        JButton ordersButton = new JButton(ActionTags.ORDERS.text());
        ordersButton.addActionListener(new ShowOrdersListener(this));
        JButton libraryButton = iconButton(new PlusIcon());
        libraryButton.addActionListener(evt -> getTile().onEditAction());
        JButton menuButton = iconButton(new MenuIcon());
        menuButton.addActionListener(evt -> showMenu((Component) evt.getSource()));

        JPanel status = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
        status.setOpaque(false);
        status.add(fundsDisplay);
        status.add(rebalanceLabel);
        status.add(ordersPanel);
        status.add(ordersButton);
        status.add(libraryButton);
        status.add(menuButton);

        JPanel buttons = new JPanel(new GridLayout(3, 1));
        buttons.setOpaque(false);
        buttons.add(investPanel);
        buttons.add(divestPanel);
        buttons.add(rebalancePanel);

        setLayout(new BorderLayout());
        add(status, BorderLayout.NORTH);
        add(buttons, BorderLayout.CENTER);
        updateButtons();
        invokeLater(new ViewRefreshTask(this));
    }

    private static JButton iconButton(javax.swing.Icon icon) {
        JButton button = new JButton(icon);
        button.setContentAreaFilled(false);
        button.setBorderPainted(false);
        button.setFocusable(false);
        return button;
    }

    private void showMenu(Component invoker) {
        JPopupMenu menu = new JPopupMenu();
        JMenuItem refresh = new JMenuItem(TimeTagLabels.REFRESH.text());
        refresh.addActionListener(new RefreshActionListener(this));
        menu.add(refresh);
        menu.add(new ResetAction(this, TimeTagLabels.RESET_LABEL.text()).createMenuItem(false));
        menu.show(invoker, 0, invoker.getHeight());
    }

    @Override
    public PortfolioBuilderTile getTile() {
        return (PortfolioBuilderTile) super.getTile();
    }

    Sidecars getSidecars() {
        return sidecars;
    }

    @Override
    public void handlePayloadEvent(PayloadEvent event) {
        invokeLater(new EventTask(this, event));
    }

    /**
     * Takes the strategy of the tile's model; a new account is loaded again.
     */
    private void applyModel() {
        BacktestingTileModel model = PortfolioBuilderTile.getTemplateDataOf(getTile());
        CompositionWeights current = model == null || model.getDataState() == null ? CompositionWeights.EMPTY : model.getDataState();
        portfolio = current;
        AccountSpec spec = current.isConfigured() ? current.getAccount().getPartitionState().getAccountSpec() : null;
        if (!current.isUnset() && current.getTemplate() != null) {
            rebalanceController.updateTemplate(current.getTemplate());
            rebalanceController.startTimer(current);
        }
        updateButtons();
        if (!ErrorLog.equal(spec, account)) {
            setAccount(spec);
            updateButtons();
            invokeLater(new ReloadTask(this));
        }
    }

    private void setAccount(AccountSpec spec) {
        WatchdogManager watchdogs = BacktestingToolDataManager.getInstance().getSettingsHolder().getWatchdogs();
        if (account != null) {
            watchdogs.removeAccountListener(account, positionListener);
        }
        account = spec;
        funds = null;
        rebalanceLabel.setPosition((WatchdogData) null);
        ordersPanel.setFilter(spec == null ? BacktestingToolPanel.REJECT_ALL : new AccountOrderFilter(this, spec));
        fundsDisplay.update();
    }

    /**
     * Requests the funds of the account and follows its rebalance schedule.
     */
    private void loadAccount() {
        if (account == null) {
            return;
        }
        requestFunds(account, new LoadCallback(this));
        WatchdogManager watchdogs = BacktestingToolDataManager.getInstance().getSettingsHolder().getWatchdogs();
        watchdogs.removeAccountListener(account, positionListener);
        watchdogs.addAccountListener(account, positionListener);
    }

    private void requestFunds(AccountSpec spec, AsyncListener<Funds> callback) {
        String currency = portfolio.isConfigured() ? portfolio.getAccount().getCurrency() : null;
        PartitionContext.getInstance().requestNav(spec, new FundsRequest(currency, callback));
    }

    private void updateButtons() {
        boolean valid = isValid(portfolio);
        investPanel.setEnabled(valid);
        divestPanel.setEnabled(valid);
        rebalancePanel.setEnabled(valid && funds != null);
        revalidate();
        repaint();
    }

    @Override
    protected void applyFont(Font font) {
        super.applyFont(font);
        FontType fontType = getTile().getFontType();
        investPanel.applyFont(fontType);
        divestPanel.applyFont(fontType);
        rebalancePanel.applyFont(fontType);
        rebalanceLabel.fontChanged(fontType);
        fundsDisplay.setFont(fontType.smallerFont());
    }

    @Override
    protected void setActive(boolean active) {
        if (active) {
            invokeLater(new ActivationReloadTask(this));
        }
    }

    @Override
    public void destroy() {
        rebalanceController.destroy();
        setAccount(null);
        removePartitionLoad();
        ordersPanel.destroy();
        super.destroy();
    }

    private void removePartitionLoad() {
        if (partitionLoad != null) {
            PartitionContext.getInstance().removeListener(partitionLoadAccount, partitionLoad);
            partitionLoad = null;
            partitionLoadAccount = null;
        }
    }

    /**
     * Runs the action at once for a saved strategy. An unsaved one is confirmed first; declining
     * stores the strategy instead.
     */
    private void confirm(CompositionWeights bundle, Runnable action) {
        BacktestingToolTemplate template = bundle.getTemplate();
        if (template == null || !template.isModified()) {
            action.run();
            return;
        }
        new ConfirmCallback(this, bundle, action, template).completed(CONFIRM_MESSAGE.confirm(ErrorLog.windowOf(this)));
    }

    // Package-level bridges used by the actions, tasks and callbacks of the view

    static boolean isValid(CompositionWeights portfolio) {
        return portfolio != null && !portfolio.isEmpty() && portfolio.isConfigured();
    }

    static CompositionWeights getPortfolio(PortfolioBuilderView view) {
        return view.portfolio;
    }

    static CompositionWeights getCurrentBundle(PortfolioBuilderView view) {
        return view.portfolio;
    }

    static String getBundleLabel(CompositionWeights bundle) {
        BacktestingToolTemplate template = bundle.isUnset() ? null : bundle.getTemplate();
        return template == null || template.getName() == null ? ErrorLog.EMPTY : template.getName();
    }

    static PortfolioBuilderSettings getRebalanceSettings() {
        return AppContext.getInstance().getSettings().getPortfolioBuilderSettings();
    }

    static Funds getFunds(PortfolioBuilderView view) {
        return view.funds;
    }

    static void setFunds(PortfolioBuilderView view, Funds funds) {
        view.funds = funds;
        view.updateButtons();
        view.rebalanceController.startTimer(view.portfolio);
    }

    static FundsDisplay getFundsDisplay(PortfolioBuilderView view) {
        return view.fundsDisplay;
    }

    static RebalanceLabel getRebalanceLabel(PortfolioBuilderView view) {
        return view.rebalanceLabel;
    }

    static RebalanceController getRebalanceController(PortfolioBuilderView view) {
        return view.rebalanceController;
    }

    static BacktestingToolPanel getPanel(PortfolioBuilderView view) {
        return view.ordersPanel;
    }

    static Component getInvestAnchor(PortfolioBuilderView view) {
        return view.investPanel;
    }

    static Component getDivestAnchor(PortfolioBuilderView view) {
        return view.divestPanel;
    }

    static Component getAnchor(PortfolioBuilderView view) {
        return view.rebalancePanel;
    }

    static void handleEvent(PortfolioBuilderView view, FeatureEvent event) {
        if (!view.isDisposed()) {
            view.applyModel();
        }
    }

    static void refresh(PortfolioBuilderView view) {
        view.applyModel();
        view.loadAccount();
    }

    static void reload(PortfolioBuilderView view) {
        view.loadAccount();
    }

    /**
     * Closes the order sidecars, stops a pending rebalance and applies the active strategy again.
     */
    static void reset(PortfolioBuilderView view) {
        view.rebalanceController.destroy();
        view.invokeLater(new ReleaseResourcesTask(view));
    }

    static void postOnUi(PortfolioBuilderView view, Runnable task) {
        view.invokeLater(task);
    }

    static void runTask(PortfolioBuilderView view, Runnable task) {
        if (!view.isDisposed()) {
            view.invokeLater(task);
        }
    }

    static void runFallbackTask(PortfolioBuilderView view, Runnable task) {
        view.invokeLater(task);
    }

    static void rebalanceStateChanged(PortfolioBuilderView view) {
        boolean needed = view.rebalanceLabel.isRebalanceNeeded();
        view.rebalancePanel.setUpColor(needed ? BaseColumnStyle.getColor("MosaicUIColors.ledActiveUp") : null);
        view.rebalancePanel.setBottomColor(needed ? BaseColumnStyle.getColor("MosaicUIColors.ledActiveBottom") : null);
        view.updateButtons();
    }

    static void disposeSidecars(PortfolioBuilderView view, SidecarType[] types) {
        view.getTile().disposeSidecars(types);
    }

    static void openSidecar(PortfolioBuilderView view, feature.backtesting.data.PortfolioModel order, Component anchor, String title, SidecarType type) {
        PortfolioBuilderTile tile = view.getTile();
        Window window = SwingUtilities.getWindowAncestor(view);
        new OrderSidecarController(view, anchor, title, order, type, tile).open(type, window, tile);
    }

    /**
     * Asks for the funds of the account; a positive amount goes on to submitInvestment.
     */
    static void invest(PortfolioBuilderView view, CompositionWeights portfolio) {
        view.confirm(portfolio, () -> {
            Partition partition = portfolio.getAccount().getPartitionState();
            AccountSpec spec = partition.getAccountSpec();
            view.requestFunds(spec, new PositionQuoteCallback(view, portfolio, partition, getBundleLabel(portfolio), spec.getAccountCode()));
        });
    }

    /**
     * Waits for the value of the partition, which applyPartitions pairs with the funds.
     */
    static void submitInvestment(PortfolioBuilderView view, CompositionWeights portfolio, Partition partition, String symbol, String accountCode, Funds quote) {
        view.removePartitionLoad();
        view.partitionLoad = new PartitionLoadCallback(view, portfolio, quote);
        view.partitionLoadAccount = partition.getAccountSpec();
        PartitionContext.getInstance().addListener(view.partitionLoadAccount, view.partitionLoad);
    }

    /**
     * An account due for a rebalance invests through a rebalance of the whole strategy.
     */
    static void applyPartitions(PortfolioBuilderView view, CompositionWeights bundle, PartitionBalance partition, PartitionBalance otherPartition) {
        view.removePartitionLoad();
        if (view.rebalanceLabel.isRebalanceNeeded()) {
            view.invokeLater(new InvestAndRebalanceTask(view.rebalanceController, bundle, partition));
        } else {
            view.invokeLater(new InvestTask(view, bundle, partition, otherPartition));
        }
    }

    static void divest(PortfolioBuilderView view, CompositionWeights portfolio) {
        if (view.funds == null) {
            return;
        }
        view.confirm(portfolio, new DivestTask(view, portfolio, view.funds));
    }

    static void startRebalance(PortfolioBuilderView view, RebalanceOrderTask task) {
        if (!AccessChecker.isAllowed(ErrorLog.windowOf(view))) {
            return;
        }
        RebalanceController.setRebalancing(view.rebalanceController, true);
        task.run();
    }

    static void reportInvalidPortfolio(PortfolioBuilderView view, CompositionWeights portfolio) {
        DialogUtils.showMessage(ErrorLog.windowOf(view),
                portfolio.isConfigured() ? TimeTagLabels.INVALID_TEMPLATE.text() : Tag.NO_PARTITION.getText());
    }

    static void reportInsufficientFunds(PortfolioBuilderView view, InvestmentType type) {
        Funds funds = view.funds;
        String amount = funds == null ? ErrorLog.EMPTY : ErrorLog.formatAmount(funds.getAmount()) + " " + funds.getCurrency();
        DialogUtils.showMessage(ErrorLog.windowOf(view), TimeTagLabels.INSUFFICIENT_FUNDS.format(amount, type.name()));
    }

    /**
     * The funds of the account as text.
     */
    static final class FundsDisplay extends JLabel {
        private static final long serialVersionUID = 1L;
        private final PortfolioBuilderView owner;

        FundsDisplay(PortfolioBuilderView owner) {
            this.owner = owner;
        }

        void update() {
            Funds funds = owner.funds;
            setText(funds == null ? ErrorLog.EMPTY : ErrorLog.formatAmount(funds.getAmount()) + " " + funds.getCurrency());
        }
    }

    /**
     * The sidecars that the view opens for its tile.
     */
    static final class Sidecars {
        private final PortfolioBuilderTile tile;

        Sidecars(PortfolioBuilderTile tile) {
            this.tile = tile;
        }

        SidecarEntry getEntry(SidecarType type) {
            return tile.getSidecar(type);
        }

        /**
         * Brings the open order sidecar forward.
         */
        void showOrders() {
            for (SidecarType type : new SidecarType[] { SidecarType.PORTFOLIO_BUILDER_INVEST, SidecarType.PORTFOLIO_BUILDER_DIVEST,
                    SidecarType.PORTFOLIO_BUILDER_REBALANCE, SidecarType.PORTFOLIO_BUILDER_ORDERS }) {
                SidecarEntry entry = getEntry(type);
                if (entry != null && entry.getContent() != null) {
                    entry.activate(false, true);
                    return;
                }
            }
        }
    }

    /**
     * Hands the NAV of an account on as funds in the account's currency.
     */
    private static final class FundsRequest implements AsyncCallback<Double> {
        private final String currency;
        private final AsyncListener<Funds> callback;

        FundsRequest(String currency, AsyncListener<Funds> callback) {
            this.currency = currency;
            this.callback = callback;
        }

        @Override
        public void onResult(Double amount) {
            callback.onResult(new Funds(amount, currency));
        }

        @Override
        public void onError(Throwable error) {
            callback.onError(error);
        }
    }
}
