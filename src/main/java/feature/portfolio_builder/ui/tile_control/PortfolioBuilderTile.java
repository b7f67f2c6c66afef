/*
 * Binds a portfolio builder model to a desktop tile, the tile's control content and its sidecar
 * windows. Model change events reach handleModelEvent, which records the latest model snapshot and
 * re-posts each event as one or more tile events on EventPublisher. Payload events from the bus go
 * through the superclass and then a visitor. New rule content is compared with the template of the
 * last snapshot to choose between an account reload, a content reload, a template replacement or
 * an in-place copy. The constructor registers listeners that onDetach removes again, and
 * releaseResources may wait for data behind a busy dialog. Static package-private hooks at the end
 * expose private handlers and fields to other classes in the package.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.common.db.DatabaseListener;
import feature.desktop.tiles.TileComponent;
import feature.font.FontType;
import feature.event.EventPublisher;
import feature.event.PayloadEvent;
import feature.messages.Messages;
import feature.partitions.Partition;
import feature.backtesting.data.BacktestingModelChangeEvent;
import feature.backtesting.data.BacktestingModelEvent;
import feature.backtesting.data.BacktestingModelType;
import feature.backtesting.data.BacktestingTileModel;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.PerformanceDataType;
import feature.backtesting.data.PortfolioBuilderModel;
import feature.backtesting.data.TemplateDiff;
import feature.portfoliobuilder.ui.BacktestingTile;
import feature.portfoliobuilder.ui.RuleContentHolder;
import feature.portfoliobuilder.ui.StrategyRuleContent;
import feature.pb.ui.sidecar.BacktestingToolSidecar;
import feature.pb.ui.sidecar.HeaderPanel;
import feature.pb.ui.sidecar.BacktestingToolPanel;
import feature.pb.ui.tile_events.BacktestingTileEvent;
import feature.pb.ui.tile_events.BasicTileEvent;
import feature.pb.ui.tile_events.ConfigTileEvent;
import feature.pb.ui.tile_events.DataTileEvent;
import feature.pb.ui.tile_events.EmptyTileEvent;
import feature.pb.ui.tile_events.FlagTileEvent;
import feature.pb.ui.tile_events.ModelTileEvent;
import feature.pb.ui.tile_events.NamedListTileEvent;
import feature.pb.ui.tile_events.PerformanceTileEvent;
import feature.pb.ui.tile_events.PlainTileEvent;
import feature.pb.ui.tile_events.RecordTileEvent;
import feature.pb.ui.tile_events.SettingsTileEvent;
import feature.pb.ui.tile_events.SimpleTileEvent;
import feature.pb.ui.tile_events.TileEventVisitor;
import feature.pb.ui.tile_events.ToggleTileEvent;
import feature.pb.ui.tile_events.UnitsDataLoadEvent;
import feature.pb.ui.tile_events.UnitsDataLoadTileEvent;

import jalrotor.def.AccountSpec;

import java.awt.Component;
import java.util.List;

import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TitledSidecarPanel;
import veldaren.DialogUtils;

import jutils.ErrorLog;

import scanner.sidecar.ResponseListener;

import trader.alert.data.DataUnavailableException;
import trader.common.tag.TextTag;
import trader.tab.MultiTabFrame;

/**
 * Acts as a RuleContentHolder: setRuleContent runs the template diff logic, and getRuleContent
 * reads the content stored in the control content.
 */
public class PortfolioBuilderTile extends BacktestingTile implements RuleContentHolder {

    /**
     * Built once in the constructor and destroyed in onDetach; every model-driven update of the
     * tile passes through it.
     */
    private PortfolioBuilderModel model;

    /**
     * Latest model snapshot from handleModelEvent, null until the first model event.
     * applyRuleContent takes its template as the old template to diff against.
     */
    private BacktestingTileModel templateData;
    /**
     * Read and written only through the static accessors at the end of the class.
     */
    private HeaderPanel sidecarHandler;
    /**
     * Receives each payload event after the superclass has handled it.
     */
    private final TileEventVisitor payloadHandler =
            new TileEventHandler(this);
    /**
     * One shared instance is registered with both the context cache and the settings holder, so
     * onDetach can remove the same object from each.
     */
    private final DatabaseListener<BacktestingToolTemplate> templateListener =
            new TemplateChangeListener(this);
    /**
     * Non-null only while releaseResources waits for data after a DataUnavailableException; it is
     * cleared once the active template can be read.
     */
    private ResponseListener scanListener;
    /**
     * Busy dialog shown during that same wait. Each use checks isClosed so the dialog is never
     * closed twice or shown twice.
     */
    private DialogUtils busyIndicator;

    @Override
    public String getTileTitle() {
        return ErrorLog.TILE_TITLE;
    }


    @Override
    protected TileComponent createTile() {
        return new PortfolioBuilderView(this);
    }

    protected PortfolioBuilderModel getModel() {
        return this.model;
    }

    /**
     * The font that the order sidecars of the tile take.
     */
    FontType getSidecarContext() {
        return this.getFontType();
    }

    /**
     * Every call returns the shared singleton, so all tiles register their listeners on the same
     * caches.
     */
    public static BacktestingToolDataManager getPortfolioData() {
        return BacktestingToolDataManager.getInstance();
    }

    /**
     * When a partition id is given, stored backtesting content is cleared before the model is
     * built, so the model starts from the partition with null content. Listeners are attached only
     * after the model exists.
     */
    public PortfolioBuilderTile(final StrategyControlContent controlContent) {
        super(controlContent);
        if (controlContent.getPartitionId() != null) {
            this.getControlContent().setBacktestingContent((StrategyRuleContent) null);
        }
        this.model = new PortfolioBuilderModel(BacktestingModelType.PBI, this.getControlContent().getBacktestingContent(), controlContent.getPartitionId());
        this.model.addListener(new WintabEventListener(this));
        getPortfolioData().getContextCache().addListener(this.templateListener);
        getPortfolioData().getSettingsHolder().addListener(this.templateListener);
    }

    /**
     * Superclass handling comes first, then the visitor dispatches on the concrete event type.
     */
    @Override
    public void handlePayloadEvent(final PayloadEvent event) {
        super.handlePayloadEvent(event);
        this.payloadHandler.dispatch(event);
    }

    /**
     * Narrows the superclass result; the constructor hands a StrategyControlContent to super.
     */
    @Override
    public StrategyControlContent getControlContent() {
        return (StrategyControlContent)super.getControlContent();
    }

    private void applyRuleEvent(final FlagTileEvent ruleEvent) {
        this.getControlContent().setShowAbsoluteValue(ruleEvent.getFlag());
    }

    private void applyAccountEvent(final PerformanceTileEvent dataEvent) {
        this.getControlContent().setPerformanceDataType(dataEvent.getDataType());
    }

    /**
     * The snapshot is stored before the switch, so every event type, including unlisted ones,
     * updates templateData. Each case turns the model event into tile events tagged with this
     * tile's model.
     */
    private void handleModelEvent(final BacktestingModelChangeEvent event) {
        this.templateData = event.getModel();
        switch (event.getType()) {
            case PROPERTY: {
                EventPublisher.post(new PlainTileEvent(this.getTileModel()));
                return;
            }
            case INITIALIZE:
            case REBALANCE: {
                // INITIALIZE and REBALANCE share one path. The toggle is true only for INITIALIZE,
                // and the current absolute-value flag and performance type are re-posted from the
                // control content so the view resyncs with them.
                EventPublisher.post(new ToggleTileEvent(this.getTileModel(), event.getType() == BacktestingModelEvent.Type.INITIALIZE));
                EventPublisher.post(new FlagTileEvent(this.getTileModel(), this.getControlContent().isShowAbsoluteValue()));
                EventPublisher.post(new PerformanceTileEvent(this.getTileModel(), this.getControlContent().getPerformanceDataType()));
                return;
            }
            case COPY: {
                EventPublisher.post(new ModelTileEvent(this.getTileModel(), event.getModel().getModelData()));
                return;
            }
            case SAVED: {
                // A save result is shown as a dialog on the main window rather than posted as an
                // event.
                DialogUtils.showMessage(this.getFrame().getDesktop().getMainFrame().getWindow(), event.getModel().getErrorMessage());
                return;
            }
            case ENABLE: {
                EventPublisher.post(new SimpleTileEvent(this.getTileModel()));
                return;
            }
            case LOAD: {
                EventPublisher.post(new BasicTileEvent(this.getTileModel()));
                return;
            }
            case SET_BENCHMARK: {
                EventPublisher.post(new RecordTileEvent(this.getTileModel(), event.getModel().getRecords()));
                return;
            }
            case SET_NAME: {
                final String name = event.getModel().getName();
                // An empty name skips the rename task, but the SimpleTileEvent is posted in either
                // case.
                if (ErrorLog.isNotEmpty(name)) {
                    this.applyName(new ShowMessageTask(this, name));
                }
                EventPublisher.post(new SimpleTileEvent(this.getTileModel()));
                return;
            }
            case SET_SETTINGS: {
                EventPublisher.post(new SettingsTileEvent(this.getTileModel(), event.getModel().getSettings()));
                return;
            }
            case PARTITION_LIST_SET: {
                final List selectionList = event.getModel().getList();
                final String message = event.getModel().getListMessage();
                // A non-empty list message appears as a dialog and is also carried in the list
                // event; an empty one is only carried in the event.
                if (ErrorLog.isNotEmpty(message)) {
                    DialogUtils.showMessage(this.getFrame().getDesktop().getMainFrame().getWindow(), message);
                }
                EventPublisher.post(new NamedListTileEvent(this.getTileModel(), message, selectionList));
                return;
            }
            case UPDATE: {
                EventPublisher.post(new EmptyTileEvent(this.getTileModel()));
                return;
            }
            case ADD_STRATEGY: {
                // A disabled config forces the performance type to TOTAL, and that event is posted
                // before the config event, so listeners see the reset first.
                if (!event.getModel().getConfig().isEnabled()) {
                    EventPublisher.post(new PerformanceTileEvent(this.getTileModel(), PerformanceDataType.TOTAL));
                }
                EventPublisher.post(new ConfigTileEvent(this.getTileModel(), event.getModel().getConfig()));
                return;
            }
            case PARTITION_UNITS_SET: {
                // The three units cases differ only in load type and label. Partitions and
                // strategies use fixed text tags, while the benchmark uses the label supplied by
                // the model.
                final UnitsDataLoadTileEvent dataTileEvent = new UnitsDataLoadTileEvent(this.getTileModel(), UnitsDataLoadEvent.Type.PARTITION, event.getModel().getPartitionUnits());
                dataTileEvent.setLabel(TextTag.PARTITIONS.getText());
                EventPublisher.post(dataTileEvent);
                return;
            }
            case BENCHMARK_UNITS_SET: {
                final UnitsDataLoadTileEvent dataTileEvent = new UnitsDataLoadTileEvent(this.getTileModel(), UnitsDataLoadEvent.Type.BENCHMARK, event.getModel().getBenchmarkUnits());
                dataTileEvent.setLabel(event.getModel().getBenchmarkLabel());
                EventPublisher.post(dataTileEvent);
                return;
            }
            case STRATEGY_UNITS_SET: {
                final UnitsDataLoadTileEvent dataTileEvent = new UnitsDataLoadTileEvent(this.getTileModel(), UnitsDataLoadEvent.Type.STRATEGY, event.getModel().getStrategyUnits());
                dataTileEvent.setLabel(TextTag.STRATEGIES.getText());
                EventPublisher.post(dataTileEvent);
                return;
            }
            case SCAN_DATA: {
                EventPublisher.post(new DataTileEvent(this.getTileModel(), event.getModel().getScanData()));
                // Scan data goes to the tile first and is then written into the shared settings
                // store.
                BacktestingToolDataManager.getInstance().getSettingsHolder().getStore().update(event.getModel().getScanData());
                return;
            }
            // Other event types change nothing except templateData.
            default: {}
        }
    }

    /**
     * Ignored after disposal. Partitions are compared by reference. For example, old partition P
     * and new null clears the partition id and calls addAccount(null), but accountChanged stays
     * false, so the diff checks still run. Old null and new P loads P's account and returns early.
     */
    private void applyRuleContent(final StrategyRuleContent ruleContent) {
        if (this.isDisposed()) {
            return;
        }
        final BacktestingToolTemplate oldTemplate = (this.templateData == null) ? null : this.templateData.getTemplate();
        final Partition oldPartition = (oldTemplate == null) ? null : oldTemplate.getPartition();
        final BacktestingToolTemplate newTemplate = ruleContent.getTemplate();
        final Partition newPartition = (newTemplate == null) ? null : newTemplate.getPartition();
        boolean accountChanged = false;
        if (oldPartition != newPartition) {
            final StrategyControlContent controls = this.getControlContent();
            final AccountSpec partitionSpec = (newPartition == null) ? null : newPartition.getAccountSpec();
            controls.setPartitionId(partitionSpec);

            final PortfolioBuilderModel model = this.getModel();
            final AccountSpec accountSpec = (newPartition == null) ? null : newPartition.getAccountSpec();
            model.addAccount(accountSpec);
            accountChanged = (newPartition != null);
        }
        final TemplateDiff diff = new TemplateDiff(oldTemplate, newTemplate);
        // Content is stored before any early return, so getRuleContent reflects the new content on
        // every path past the disposal check.
        this.getControlContent().setBacktestingContent(ruleContent);
        // a new account already reloads the model
        if (accountChanged) {
            return;
        }
        // A content change takes priority over any template replacement or modification.
        if (diff.isContentChanged()) {
            this.model.addContent(ruleContent);
            return;
        }
        // Without an old template there is nothing to replace or copy into.
        if (oldTemplate == null) {
            return;
        }
        if (newTemplate != null) {
            // A replaced template is handed to the model, while a modified one is copied into the
            // existing template object, so code holding the old reference sees the new values.
            if (diff.isTemplateReplaced()) {
                this.model.setTemplate(newTemplate);
                EventPublisher.post(new BacktestingTileEvent(this.getTileModel(), newTemplate));
                return;
            }
            if (diff.isTemplateModified()) {
                oldTemplate.copyFrom(newTemplate);
                EventPublisher.post(new BacktestingTileEvent(this.getTileModel(), newTemplate));
            }
        }
    }

    /**
     * Passes no template and no reset, so the editor falls back to the template of the stored rule
     * content.
     */
    public void onEditAction() {
        this.openTemplateEditor((BacktestingToolTemplate) null, false);
    }

    public void openTemplate(final BacktestingToolTemplate template) {
        this.openTemplateEditor(template, false);
    }

    /**
     * Chooses the template in this order: null when resetAccount is set, then the explicit
     * template, then the template of the stored content. An open library sidecar is reused;
     * otherwise a new one is opened.
     */
    public void openTemplateEditor(final BacktestingToolTemplate template, final boolean resetAccount) {
        if (this.isDisposed()) {
            return;
        }
        BacktestingToolTemplate cleansed;
        if (resetAccount) {
            cleansed = null;
        }
        else if (template != null) {
            cleansed = template;
        }
        else {
            cleansed = ((this.getControlContent().getBacktestingContent() == null) ? null : this.getControlContent().getBacktestingContent().getTemplate());
        }
        final SidecarEntry libraryEntry = this.getSidecar(SidecarType.PORTFOLIO_BUILDER_LIBRARY);
        if (libraryEntry != null) {
            final BacktestingToolSidecar librarySidecar = (BacktestingToolSidecar)libraryEntry.getSidecarWindow();
            if (librarySidecar != null) {
                librarySidecar.reveal(true, true);
                librarySidecar.setTemplate(cleansed);
                return;
            }
        }
        final MultiTabFrame frame = this.getFrame();
        // The lookup on the next line dereferences the entry without a null check, so open must
        // register a sidecar under PORTFOLIO_BUILDER_LIBRARY.
        new TemplateSidecar(this, cleansed).open(SidecarType.PORTFOLIO_BUILDER_LIBRARY, frame.getDesktop().getMainFrame().getWindow(), this);
        final BacktestingToolSidecar librarySidecar = (BacktestingToolSidecar)this.getSidecar(SidecarType.PORTFOLIO_BUILDER_LIBRARY).getSidecarWindow();
        librarySidecar.reveal(true, true);
        librarySidecar.setTemplate(cleansed);
    }

    /**
     * Runs only while not disposed. The invest, divest and rebalance sidecars are closed first,
     * outside the try block, so they close even when the template data is unavailable.
     */
    protected void releaseResources() {
        if (this.isDisposed()) {
            return;
        }
        this.disposeSidecars(SidecarType.PORTFOLIO_BUILDER_INVEST, SidecarType.PORTFOLIO_BUILDER_DIVEST, SidecarType.PORTFOLIO_BUILDER_REBALANCE);
        try {
            final BacktestingToolTemplate portfolioTemplate = BacktestingToolDataManager.getInstance().getContextCache().getActiveTemplate();
            // Reaching this point means the data arrived, so any pending wait from an earlier call
            // is ended here.
            if (this.scanListener != null) {
                BacktestingToolDataManager.getInstance().removeResponseListener(this.scanListener);
                this.scanListener = null;
            }
            if (this.busyIndicator != null && !this.busyIndicator.isClosed()) {
                this.busyIndicator.close();
                this.busyIndicator = null;
            }
            // Pushes the active template through applyRuleContent, which diffs it against the
            // current snapshot.
            this.setRuleContent(new StrategyRuleContent(portfolioTemplate));
            // With the library disabled, its sidecar is closed and a notice is shown, and no panel
            // refresh follows.
            if (this.getAppContext().getSettings().isLibraryDisabled()) {
                this.disposeSidecars(SidecarType.PORTFOLIO_BUILDER_LIBRARY);
                DialogUtils.showNotice(ErrorLog.getWindowFor((Component) this.getTileModel()), Messages.LIBRARY_UNAVAILABLE, true);
                return;
            }
            final SidecarEntry libraryEntry = this.getSidecar(SidecarType.PORTFOLIO_BUILDER_LIBRARY);
            final SidecarWindow psw = (libraryEntry == null) ? null : libraryEntry.getSidecarWindow();
            final TitledSidecarPanel copy;
            // Only a visible library sidecar is refreshed. The instanceof check below is false for
            // null, which covers the hidden and missing cases.
            if (psw == null || !psw.isVisible()) {
                copy = null;
            }
            else {
                copy = psw.getNavigator().getCurrentPanel();
            }
            if (copy instanceof BacktestingToolPanel) {
                ((BacktestingToolPanel)copy).showTemplate(portfolioTemplate);
            }
        }
        catch (final DataUnavailableException e) {
            // data not ready yet: wait for it and show a busy indicator
            if (this.scanListener == null) {
                // The response listener is registered once, even if releaseResources fails
                // repeatedly while data is loading.
                this.scanListener = new SidecarResponseHandler(this);
                BacktestingToolDataManager.getInstance().addResponseListener(this.scanListener);
            }
            // An open busy dialog is kept, so repeated failures do not stack dialogs.
            if (this.busyIndicator != null && !this.busyIndicator.isClosed()) {
                return;
            }
            this.busyIndicator = DialogUtils.showBusy(ErrorLog.getWindowFor((Component) this.getTileModel()), TextTag.LOADING.getText(), true);
        }
    }

    /**
     * For each type, disposes the window if one exists and then removes the entry. Types without
     * an entry are skipped, and an empty argument list does nothing.
     */
    protected void disposeSidecars(final SidecarType... types) {
        for (final SidecarType type : types) {
            final SidecarEntry entry = this.getSidecar(type);
            final SidecarWindow psw = (entry == null) ? null : entry.getSidecarWindow();
            if (psw != null) {
                psw.dispose();
            }
            if (entry != null) {
                this.removeSidecar(entry);
            }
        }
    }

    /**
     * Keeps the model's active state in step with the tile's.
     */
    @Override
    public void onActiveChanged(final boolean active) {
        super.onActiveChanged(active);
        this.model.setActive(active);
    }

    @Override
    public void setRuleContent(final StrategyRuleContent ruleContent) {
        this.applyRuleContent(ruleContent);
    }

    @Override
    public StrategyRuleContent getRuleContent() {
        return this.getControlContent().getBacktestingContent();
    }

    /**
     * Reverses the constructor's setup: destroys the model, unregisters the template listener from
     * both sources, drops any pending response listener and closes an open busy dialog.
     */
    @Override
    public void onDetach(final MultiTabFrame parent) {
        super.onDetach(parent);
        this.model.destroy();
        getPortfolioData().getContextCache().removeListener(this.templateListener);
        getPortfolioData().getSettingsHolder().removeListener(this.templateListener);
        if (this.scanListener != null) {
            getPortfolioData().removeResponseListener(this.scanListener);
        }
        if (this.busyIndicator != null && !this.busyIndicator.isClosed()) {
            this.busyIndicator.close();
            this.busyIndicator = null;
        }
    }

    /**
     * The template must be non-null. A partition-bound template clears the stored content and
     * partition id and resets the model's account. Any other template clears the content and loads
     * EMPTY content into the model.
     */
    @Override
    public void setTemplate(final BacktestingToolTemplate template) {
        if (template.getPartition() != null) {
            this.getControlContent().setBacktestingContent((StrategyRuleContent) null);
            this.getControlContent().setPartitionId((AccountSpec) null);
            this.model.addAccount((AccountSpec) null);
            return;
        }
        this.getControlContent().setBacktestingContent((StrategyRuleContent) null);
        this.model.addContent(StrategyRuleContent.EMPTY);
    }

    /**
     * Package-private hooks that let other classes in the package call private handlers or read
     * and write private fields without widening their visibility.
     */
    static void forwardRuleEvent(final PortfolioBuilderTile portfolioBuilderTile, final FlagTileEvent flagTileEvent) {
        portfolioBuilderTile.applyRuleEvent(flagTileEvent);
    }

    static void forwardAccountEvent(final PortfolioBuilderTile portfolioBuilderTile, final PerformanceTileEvent performanceTileEvent) {
        portfolioBuilderTile.applyAccountEvent(performanceTileEvent);
    }

    static BacktestingTileModel getTemplateDataOf(final PortfolioBuilderTile tile) {
        return tile.templateData;
    }

    static void forwardRuleContent(final PortfolioBuilderTile tile, final StrategyRuleContent content) {
        tile.applyRuleContent(content);
    }

    static void forwardModelEvent(final PortfolioBuilderTile tile, final BacktestingModelChangeEvent event) {
        tile.handleModelEvent(event);
    }

    static HeaderPanel getSidecarHandlerOf(final PortfolioBuilderTile tile) {
        return tile.sidecarHandler;
    }

    static PortfolioBuilderModel getModelOf(final PortfolioBuilderTile tile) {
        return tile.model;
    }

    /**
     * Returns the value just assigned, so callers can chain on the new handler.
     */
    static HeaderPanel setSidecarHandlerOf(final PortfolioBuilderTile tile, final HeaderPanel sidecarHandler) {
        return tile.sidecarHandler = sidecarHandler;
    }
}
