/*
 * A Swing tile panel for choosing a portfolio account and a benchmark index to compare it against,
 * with progress indicators for loading. The constructor picks the account to show from the session
 * and the saved content, then builds a PartitionStateManager and a PortfolioSelector; IndexLoader
 * is kept as the benchmarker model. applyIndexes fills the header label with indexes and picks
 * one. applyIndex and applyPortfolio write each choice to both the content and the tile's state
 * store. attachToSidecar moves the header and progress row into the sidecar window, and partition
 * changes either reload partitions or re-register a portfolio listener.
 */
package feature.benchmarker.control;

import feature.benchmarker.BenchmarkerConfig;
import feature.benchmarker.BenchmarkerModel;
import feature.benchmarker.BenchmarkerWindows;
import feature.benchmarker.IndexContracts;
import feature.benchmarker.index.IndexContract;
import veldaren.sidecar.SidecarWindow;
import feature.desktop.tiles.TilePanel;
import feature.event.PayloadEvent;
import feature.event.PayloadEventListener;
import feature.font.FontType;
import feature.partitions.Partition;
import feature.partitions.PartitionContext;
import feature.partitions.PartitionTree;

import jalrotor.def.AccountSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.border.Border;

import jclient.AppContext;
import jclient.Conids;

import ji18n.Language;

import veldaren.html.HtmlPaneFactory;
import veldaren.layout.LineLayout;
import veldaren.plaf.ComboPanel;
import veldaren.sidecar.SidecarFonts;

import jutils.ErrorLog;
import jutils.ValueCallback;

import trader.cm.PortfolioListener;
import trader.cm.PortfolioState;
import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;

import obtator.veldaren.plaf.PaneStyler;
import obtator.jutils.ExceptionCauses;

public class BenchmarkerControlView
        extends TilePanel
        implements PayloadEventListener {
    /**
     * Conid tried as the fallback benchmark when the saved conid is invalid or not in the index
     * list.
     */
    private final int defaultIndexConid = 416904;
    /**
     * Shared 5-pixel inset on every side, used as this panel's border.
     */
    private static final Border emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);

    // Internal state
    private final BenchmarkerLabel headerLabel;
    /**
     * Indeterminate bar, first shown by applyIndexes. percentBar below is the determinate 0 to 100
     * bar inside progressPanel.
     */
    private final JProgressBar progressBar = new JProgressBar();
    private final JProgressBar percentBar = new JProgressBar(0, 100);
    private final JPanel progressPanel = new JPanel();
    private BenchmarkerModel benchmarkerModel;
    private List<IndexContract> indexContracts;
    private final JPanel headerPanel = new JPanel();
    private final JPanel portfolioPanel = new JPanel();
    /**
     * Set by attachToSidecar so the move into the sidecar happens once.
     */
    private boolean dialogShown;
    /**
     * Created only by attachToSidecar. It stays null until then, which updateTitle checks for.
     */
    private JLabel titleLabel;
    /**
     * Null when the session was not logged in during construction, so initComponents, updateFonts
     * and destroy check it before use.
     */
    private ComboPanel chartComponent;
    /**
     * Created only in the constructor's logged-in branch; the selector shares this instance.
     */
    private PartitionStateManager loader;
    /**
     * Passed to the partition service by requestPortfolio, where it receives the resulting
     * PartitionTree.
     */
    private final ValueCallback<PartitionTree> partitionCallback = new PartitionUpdateCallback(this);
    /**
     * Replaced on each partition change. The old instance is removed from both the update and the
     * state listener lists before the new one is added.
     */
    private PortfolioListener partitionListener;
    private boolean refreshing = false;
    /**
     * Static, so it is shared by every view and read by the helper classes in this package. When
     * set, the constructor builds no components and handlePayloadEvent ignores events.
     */
    public static boolean inactive;

    // Getters
    public BenchmarkerModel getBenchmarkerModel() { return benchmarkerModel; }

    @Override
    public BenchmarkerControlTileModel getTileModel() {
        return (BenchmarkerControlTileModel) super.getTileModel();
    }

    /**
     * The content comes from the tile model, so anything written here is what the tile keeps.
     */
    private BenchmarkerControlContent getContent() {
        return getTileModel().getContent();
    }

    private boolean isBenchmarkEnabled() {
        return getContent().isEnabled();
    }

    /**
     * Looks the partition service up by name in the app context's service registry. A service of
     * another type registered under that name would fail this cast with ClassCastException.
     */
    private PartitionContext getPortfolioPartitions() {
        return (PartitionContext) getAppContext().getServices().lookup("PortfolioPartitionMgr");
    }

    public BenchmarkerControlView(BenchmarkerControlTileModel tile) {
        super(tile);

        headerLabel = new BenchmarkerLabel(this, tile.getFontType(), null);

        // Everything in the logged-in branch depends on the session's accounts and config, so none
        // of it runs when logged out.
        AppContext session = getAppContext();
        if (!BenchmarkerControlView.inactive) {
            if (session.isLoggedIn()) {
                // 1. Determine portfolio display availability
                boolean hasPortfolio;
                // Advisor and multi-account sessions may show a portfolio. hasPortfolio also
                // requires the session's portfolio feature to be enabled.
                boolean hasMaybe = false;
                if (session.getAccounts().isAdvisor()) hasMaybe = true;
                else if (session.isMultiAccount()) hasMaybe = true;

                if (hasMaybe) {
                    if (session.isPortfolioEnabled()) {
                        hasPortfolio = true;
                    } else {
                        hasPortfolio = false;
                    }
                } else {
                    hasPortfolio = false;
                }

                // 2. Check hasPortfolio && group count <= limit
                boolean canUsePortfolio = false;
                if (hasPortfolio) {
                    // A portfolio can be used only if the account count is at most the configured
                    // maximum. For example, 12 accounts with a limit of 10 leaves canUsePortfolio
                    // false.
                    int groupCount = session.getAccounts().getAccountList().size();
                    int limit = session.getConfig().getLimits().maxAccounts();
                    if (groupCount <= limit) {
                        canUsePortfolio = true;
                    }
                }

                // 3. Determine selected portfolio account
                AccountSpec hintedId = getTileModel().getContent().getPortfolioId();
                // If no portfolio was saved, the choice is the all-accounts spec when portfolio
                // use is allowed, and the portfolio manager's default account otherwise.
                boolean usesDefault = AccountSpec.isUnset(hintedId);

                AccountSpec selectedAcct;
                if (usesDefault) {
                    selectedAcct = !canUsePortfolio ? session.getPortfolioManager().getDefaultAccount() : AccountSpec.ALL;
                } else {
                    selectedAcct = hintedId;
                }

                // A primary alias is turned into a concrete spec built from the primary account's
                // id.
                if (selectedAcct.isPrimaryAlias()) {
                    selectedAcct = new AccountSpec(session.getPortfolioManager().getPrimaryAccount().getId());
                }

                // A group is never kept, and all-accounts is kept only when portfolio use is
                // allowed. Both cases fall back to the first account in the list, so at least one
                // account must exist.
                if ((!canUsePortfolio && selectedAcct.isAllAccounts()) || selectedAcct.isGroup()) {
                    selectedAcct = new AccountSpec(session.getAccounts().getAccount(0).getId());
                }

                // 4. Create PartitionStateManager, chartComponent (PortfolioSelector)
                loader = new PartitionStateManager(this, selectedAcct, hasPortfolio, canUsePortfolio);
                // The selector gets the same loader created above, plus a listener for index
                // selection, and is drawn transparent over the black background.
                chartComponent = new PortfolioSelector(this, selectedAcct, loader, new IndexSelectionListener(this), getTileModel().getFontType());
                chartComponent.setOpaque(false);
            }

            // This also runs when logged out; chartComponent is then null and the portfolio row
            // stays empty.
            initComponents();
            benchmarkerModel = new IndexLoader(this);

            headerLabel.addSelectionListener(new BenchmarkSelectionListener(this));
        }

        if (BenchmarkerControlView.inactive) {
            // Counts views constructed while the inactive flag is set.
            ++ExceptionCauses.count;
        }
    }

    @Override
    public void handlePayloadEvent(PayloadEvent event) {
        if (BenchmarkerControlView.inactive) {
            return; // no-op
        }

        // Only BenchmarkerConfig events are handled. The handler is posted to the UI thread
        // because it works on Swing components.
        if (!(event instanceof BenchmarkerConfig)) {
            return;
        }

        runOnUiThread(new PayloadEventHandler(this, event));
    }

    /**
     * Builds one row of four parts: portfolio label and selector, the benchmark header, the
     * percent progress panel, and the indeterminate bar. Only the portfolio part starts visible.
     */
    private void initComponents() {
        setOpaque(true);
        setBackground(Color.BLACK);
        setLayout(new BorderLayout());
        // Black opaque background with the shared 5-pixel border. Children are set non-opaque so
        // this background shows through.
        setBorder(emptyBorder);

        // Main panel
        JPanel mainPanel = new JPanel();
        mainPanel.setOpaque(false);
        mainPanel.setLayout(new LineLayout(0));

        // Portfolio panel
        portfolioPanel.setOpaque(false);
        ComboPanel pane = chartComponent;
        if (!BenchmarkerControlView.inactive) {
            if (pane != null) {
                portfolioPanel.setLayout(new LineLayout(0));
                portfolioPanel.add(new JLabel(TimeTagLabels.PORTFOLIO.text()));
                portfolioPanel.add(Box.createHorizontalStrut(5));
                portfolioPanel.add(chartComponent);
                portfolioPanel.add(Box.createHorizontalStrut(20));
            }

            // The portfolio panel is added even when empty, which keeps the row order the same in
            // both cases.
            mainPanel.add(portfolioPanel);

            // header panel
            headerPanel.setLayout(new LineLayout(0));
            // The header starts hidden; applyIndexes does not show it.
            headerPanel.setVisible(false);
            headerPanel.setOpaque(false);
            headerPanel.add(new JLabel(TimeTagLabels.BENCHMARK.text()));
            headerPanel.add(Box.createHorizontalStrut(5));
            headerPanel.add(headerLabel);
            mainPanel.add(headerPanel);

            // progress panel
            progressPanel.setOpaque(false);
            progressPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
            // Label text for loading, built with ErrorLog.PROGRESS_ARGUMENT.
            progressPanel.add(new JLabel(TimeTagLabels.LOADING.text(ErrorLog.PROGRESS_ARGUMENT)));
            progressPanel.add(percentBar);
            percentBar.setBackground(Color.BLACK);
            progressPanel.setVisible(false);
            mainPanel.add(Box.createHorizontalStrut(5));
            mainPanel.add(progressPanel);

            // indeterminate progress bar
            progressBar.setVisible(false);
            progressBar.setBackground(Color.BLACK);
            progressBar.setIndeterminate(true);
            mainPanel.add(progressBar);
        }

        add(mainPanel, BorderLayout.CENTER);
        // Fonts are applied last so that every child added above gets the tile font.
        updateFonts();
    }

    /**
     * Moves the header and progress elements into the sidecar window, unless already done.
     */
    public void attachToSidecar() {
        if (!BenchmarkerControlView.inactive) {
            if (dialogShown) {
                return;
            }
        }

        // The frame is used only to reach its workspace's sidecar window. The move stops if the
        // frame is null or that window is not a SidecarWindow.
        MultiTabFrame frame = getTileModel().getFrame();
        Window window = frame;
        if (!BenchmarkerControlView.inactive) {
            if (window == null) {
                return;
            }

            window = frame.getWorkspace().getSidecar().getWindow();
        }

        if (!BenchmarkerControlView.inactive) {
            if (!(window instanceof SidecarWindow)) {
                return;
            }
        }

        SidecarWindow sidecar = (SidecarWindow) window;
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new LineLayout(0));

        // The header is emptied and rebuilt as titleLabel then headerLabel. This drops the
        // Benchmark label and the strut added by initComponents.
        headerPanel.removeAll();

        titleLabel = new JLabel();
        titleLabel.setFont(getTileModel().getFontType().font().deriveFont(Font.BOLD));
        titleLabel.setForeground(UIManager.getColor("Sidecar.titleForeground"));

        updateTitle();

        headerPanel.add(titleLabel);
        headerPanel.add(headerLabel);
        panel.add(headerPanel);
        // Adding headerPanel and progressPanel here takes them out of mainPanel, because a Swing
        // component can have only one parent.
        panel.add(progressPanel);

        // Marks the move as done so that later calls return at the top.
        dialogShown = true;
        sidecar.setHeader((Component) panel);

        JTextPane infoPane = createInfoPane();
        sidecar.getToolbar().getInfoHolder().setInfoPane(infoPane);

        // Run again so the new titleLabel gets the bold font.
        updateFonts();
    }

    /**
     * Updates titleLabel text based on selected portfolio.
     */
    private void updateTitle() {
        if (!BenchmarkerControlView.inactive) {
            if (titleLabel == null) {
                return;
            }
        }

        // Uses the portfolio's display name, or the generic Portfolio label when no id is set. For
        // example, a display name ABC gives ABC, a space, then the localized Vs text.
        AccountSpec portfolioId = getContent().getPortfolioId();
        String name;
        if (!BenchmarkerControlView.inactive) {
            if (ErrorLog.isNull(portfolioId)) {
                name = TimeTagLabels.PORTFOLIO.text();
            } else {
                portfolioId = getContent().getPortfolioId();
                name = portfolioId.displayName();
            }
        } else {
            name = portfolioId.displayName();
        }

        titleLabel.setText(name + ' ' + Language.getText("Vs"));
    }

    /**
     * Builds a transparent HTML pane with the tile font, showing the benchmarker info text with
     * the beta suffix. It has 15 pixels of right padding and a LinkClickHandler attached.
     */
    protected JTextPane createInfoPane() {
        JTextPane pane = HtmlPaneFactory.instance().createPane("", getTileModel().getFontType().font(), new LinkClickHandler(this));
        PaneStyler.style(pane);
        String infoText = TimeTagLabels.BENCHMARKER_INFO.text();
        String suffixedText = BenchmarkerWindows.withBetaSuffix(infoText);
        String html = HtmlPaneFactory.toHtml(suffixedText);
        pane.setText(html);
        pane.setOpaque(false);
        Border border = BorderFactory.createEmptyBorder(5, 5, 5, 15);
        pane.setBorder(border);
        addMouseListenerToWindow(pane);
        return pane;
    }

    /**
     * The listener goes on the given component, but the MouseCursorHandler changes the sidecar
     * window's cursor, so hovering the pane shows a hand. Nothing is attached unless the sidecar
     * window is a SidecarWindow.
     */
    private void addMouseListenerToWindow(Component component) {
        MultiTabFrame frame = getTileModel().getFrame();
        Window window = frame.getWorkspace().getSidecar().getWindow();
        Component target = window;
        if (!BenchmarkerControlView.inactive) {
            if (!(target instanceof SidecarWindow)) {
                return;
            }

            target = component;
        }

        MouseCursorHandler handler = new MouseCursorHandler(this, window);
        target.addMouseListener(handler);
    }

    /**
     * Writes the benchmark to both the saved content and the tile's state store, keeping the two
     * in step. applyPortfolio below does the same for the account.
     */
    private void applyIndex(IndexContract index) {
        getContent().setBenchmarkConid(index.getConid());
        getContent().setBenchmarkExchange(index.getExchange());
        getTileModel().getStateStore().setBenchmark(index.getConid(), index.getExchange());
    }

    void applyPortfolio(AccountSpec accountSpec) {
        getContent().setPortfolioId(accountSpec);
        getTileModel().getStateStore().setPortfolio(accountSpec);
    }

    /**
     * Selects the saved conid if it is valid and in the list. Otherwise it selects the default
     * conid, and failing that the first entry. For example, a saved conid that is not in the list
     * [A, B] logs a warning; with the default also missing, A is selected.
     */
    private void applyIndexes(List<IndexContract> indexes) {
        boolean res = BenchmarkerControlView.inactive;
        this.indexContracts = indexes;
        this.headerLabel.setItems(indexes);

        int conid = this.getContent().getBenchmarkConid();
        selection: {
            if (Conids.isValid(conid)) {
                IndexContract index = IndexContracts.findByConid(this.indexContracts, conid);
                if (res || index == null) {
                    ErrorLog.warn("Benchmarker: unknown index conid %s", new Object[]{Integer.valueOf(conid)});
                } else {
                    this.headerLabel.select(index);
                }

                if (!res && index != null) {
                    break selection;
                }
            }

            // fall back to the default index, then to the first one available
            IndexContract defaultIndex = IndexContracts.findByConid(this.indexContracts, defaultIndexConid);
            if (!res && defaultIndex != null) {
                this.headerLabel.select(defaultIndex);
                break selection;
            }

            // A null or empty list logs an error and leaves the label's selection unchanged.
            if ((!res && this.indexContracts == null) || this.indexContracts.isEmpty()) {
                ErrorLog.err("Benchmarker: unable to select index contract");
                break selection;
            }

            this.headerLabel.select(this.indexContracts.get(0));
            if (res) {
                ErrorLog.err("Benchmarker: unable to select index contract");
            }
        }

        // Whatever ends up selected is saved through applyIndex, then the indeterminate bar is
        // shown and the layout is revalidated.
        if (!res) {
            if (this.headerLabel.getSelected() != null) {
                this.applyIndex(this.headerLabel.getSelected());
            }

            this.progressBar.setVisible(true);
            this.revalidate();
        }

        this.repaint();
    }

    /**
     * Unregisters the portfolio listener from both lists, then destroys the selector if one was
     * created.
     */
    @Override
    public void destroy() {
        getAppContext().getPortfolioManager().removeUpdateListener(this.partitionListener);
        getAppContext().getPortfolioManager().removeStateListener(this.partitionListener);
        ComboPanel pane = this.chartComponent;
        if (!inactive) {
            if (pane == null) {
                return;
            }

            pane = this.chartComponent;
        }

        pane.destroy();
    }

    /**
     * If shouldRefresh returns true, partitions are reloaded and nothing else happens. Otherwise
     * the old portfolio listener is removed before a new PortfolioUpdateListener for this tree is
     * added, so only one stays registered.
     */
    private void onPartitionChanged(PartitionTree tree) {
        boolean res = BenchmarkerControlView.inactive;

        BenchmarkerControlView view = this;
        if (!res) {
            if (view.shouldRefresh(tree)) {
                reloadPartitions();
                if (!res) {
                    return;
                }
            }

            view = this;
        }

        getAppContext().getPortfolioManager().removeUpdateListener(this.partitionListener);
        getAppContext().getPortfolioManager().removeStateListener(this.partitionListener);
        view.partitionListener = new PortfolioUpdateListener(this, tree);
        getAppContext().getPortfolioManager().addUpdateListener(this.partitionListener);
        getAppContext().getPortfolioManager().addStateListener(this.partitionListener);
    }

    private void reloadPartitions() {
        // Reloads for the loader's current account, with PartitionReloadCallback receiving the
        // result.
        this.loader.load(this.loader.getAccount(), new PartitionReloadCallback(this));
    }

    /**
     * Returns false when no account is selected (compared to NONE by identity) and true for a
     * single account. For any other selection it visits the tree with a PartitionVisitor, which
     * may clear the result. The AtomicBoolean starts true and serves as a mutable holder the
     * visitor can write to.
     */
    private boolean shouldRefresh(PartitionTree tree) {
        boolean res = BenchmarkerControlView.inactive;
        AtomicBoolean result = new AtomicBoolean(true);
        PortfolioState state = getAppContext().getPortfolioManager().getState();
        AccountSpec account = getAppContext().getSelectedAccount();
        if (!res && account == AccountSpec.NONE) {
            return false;
        }

        boolean single = account.isSingleAccount();
        if (!res) {
            if (!single) {
                tree.visit(new PartitionVisitor(this, account, state, result));
                return result.get();
            }

            single = true;
        }

        return single;
    }

    /**
     * Does nothing while offline. Otherwise it requests the account's partition, with
     * partitionCallback receiving the tree.
     */
    private void requestPortfolio(AccountSpec spec) {
        if (!getAppContext().isOffline()) {
            Partition partition = new Partition(spec);
            getPortfolioPartitions().request(partition, partitionCallback);
        }
    }

    @Override
    protected void onFontChanged(Font font) {
        super.onFontChanged(font);
        this.updateFonts();
    }

    /**
     * Applies the tile font to every child, then overrides some of them. headerLabel is bold when
     * the benchmark is enabled and uses the plain font type otherwise, and titleLabel is always
     * bold. Last, the selector refreshes its own fonts.
     */
    public void updateFonts() {
        boolean res = BenchmarkerControlView.inactive;
        FontType type = this.getTileModel().getFontType();
        FontUtil.applyRecursively(type.font(), this);
        if (!res) {
            if (this.isBenchmarkEnabled()) {
                SidecarFonts.applyFont(type.font().deriveFont(Font.BOLD), this.headerLabel);
            } else {
                SidecarFonts.applyFontType(type, this.headerLabel);
            }
        }

        SidecarFonts.applyFont(type.font().deriveFont(Font.BOLD), this.titleLabel);

        ComboPanel pane = this.chartComponent;
        if (!res) {
            if (pane == null) {
                return;
            }

            pane = this.chartComponent;
        }

        pane.refreshFonts();
    }

    /**
     * Package-private static bridges that let helper classes in this package reach private
     * members. They add no logic.
     */
    static void handlePartitionChanged(BenchmarkerControlView view, PartitionTree tree) {
        view.onPartitionChanged(tree);
    }

    static PartitionStateManager getLoader(BenchmarkerControlView view) {
        return view.loader;
    }

    static JProgressBar getPercentBar(BenchmarkerControlView view) {
        return view.percentBar;
    }

    static JPanel getHeaderPanel(BenchmarkerControlView view) {
        return view.headerPanel;
    }

    static JPanel getProgressPanel(BenchmarkerControlView view) {
        return view.progressPanel;
    }

    static BenchmarkerLabel getHeader(BenchmarkerControlView view) {
        return view.headerLabel;
    }

    static void applyIndex(BenchmarkerControlView view, IndexContract index) {
        view.applyIndex(index);
    }

    static boolean isEnabled(BenchmarkerControlView view) {
        return view.isBenchmarkEnabled();
    }

    static void updateTitle(BenchmarkerControlView view) {
        view.updateTitle();
    }

    /**
     * This and the other static context and session accessors below all return the same
     * getAppContext() value.
     */
    static AppContext appContext() {
        return getAppContext();
    }

    static void requestPortfolio(BenchmarkerControlView view, AccountSpec spec) {
        view.requestPortfolio(spec);
    }

    static AppContext session() {
        return getAppContext();
    }

    /**
     * Returns the stored value, so a caller can set and test it in one expression.
     */
    static boolean setRefreshing(BenchmarkerControlView view, boolean refreshing) {
        view.refreshing = refreshing;
        return refreshing;
    }

    static void applyIndexes(BenchmarkerControlView view, List list) {
        view.applyIndexes(list);
    }

    static boolean isRefreshing(BenchmarkerControlView view) {
        return view.refreshing;
    }

    static JProgressBar getProgressBar(BenchmarkerControlView view) {
        return view.progressBar;
    }

    static BenchmarkerControlContent getContentOf(BenchmarkerControlView view) {
        return view.getContent();
    }

    static boolean shouldRefresh(BenchmarkerControlView view, PartitionTree tree) {
        return view.shouldRefresh(tree);
    }

    static void reloadPartitions(BenchmarkerControlView view) {
        view.reloadPartitions();
    }

    static PortfolioListener getPartitionListener(BenchmarkerControlView view) {
        return view.partitionListener;
    }

    static AppContext currentAppContext() {
        return getAppContext();
    }

    static AppContext currentSession() {
        return getAppContext();
    }

    static ComboPanel getPane(BenchmarkerControlView view) {
        return view.chartComponent;
    }

    static AppContext clientContext() {
        return getAppContext();
    }

    static AppContext clientSession() {
        return getAppContext();
    }

    static AppContext context() {
        return getAppContext();
    }
}
