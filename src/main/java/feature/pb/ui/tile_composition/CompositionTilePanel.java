/*
 * Panel for the composition tile: a title bar with a weight-type combo and a currency info icon
 * sits above a frozen tree table of long, short and balance rows. Payload events are posted to the
 * UI thread, and dispatchEvent then updates the strategy positions and partition data that the
 * panel holds. Each change either clears the table at once or schedules a throttled rebuild. The
 * rebuild matches positions to partition slots by signed contract id, reuses rows the model
 * already holds and builds the row groups. A destroyed flag stops event handling and rebuilds once
 * the panel is destroyed.
 */
package feature.pb.ui.tile_composition;

import feature.activitymonitor.ui.TableStyler;
import feature.desktop.tiles.TilePanel;
import feature.event.PayloadEvent;
import feature.event.PayloadEventHandler;
import feature.font.FontType;
import feature.partitions.DpmbBalance;
import feature.partitions.PartitionSlot;
import feature.backtesting.data.CompositionWeights;
import feature.backtesting.data.PartitionData;
import feature.backtesting.data.StrategyPosition;
import feature.backtesting.data.StrategyPositions;
import feature.pb.ui.tile_events.ConfigTileEvent;
import feature.pb.ui.tile_events.BasicTileEvent;
import feature.pb.ui.tile_events.DataTileEvent;
import feature.pb.ui.tile_events.EmptyTileEvent;
import feature.pb.ui.tile_events.PlainTileEvent;
import feature.pb.ui.tile_events.SettingsTileEvent;
import feature.pb.ui.tile_events.SimpleTileEvent;
import feature.pb.ui.tile_events.ToggleTileEvent;

import jalrotor.def.AccountSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import jclient.MarketDataContract;
import jclient.ClientContext;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionMode;
import pelbetec.selection.TableSelection;

import jtable.row.TreeRows;

import veldaren.ArrayComboBox;
import veldaren.ComboBox;
import veldaren.frozentable.FrozenTablePanel;
import veldaren.layout.SideBySideLayout;
import veldaren.plaf.BaseColumnStyle;
import veldaren.sidecar.FontApplier;

import jutils.ErrorLog;

import scanner.filter.ui.IconLabel;
import scanner.ScanSource;
import scanner.ScanLayoutView;

import jclient.AppContext;

import trader.common.AppIcon;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.thread.Scheduler;

public class CompositionTilePanel extends TilePanel implements PayloadEventHandler
{
    /**
     * Model behind strategyTable; it is also registered with the session's table registry and
     * given the scanner view and position key.
     */
    private final CompositionTableModel table;
    
    private final StrategyCompositionTable strategyTable;
    private final TableSelection selection;
    private final CompositionColumnsTile hotkeyHandler;
    private final ScanLayoutView layoutHandler;
    private final ScanSource positionsHandler;
    
    /**
     * Null until a SettingsTileEvent brings positions; setting it to null clears the table instead
     * of rebuilding it.
     */
    private StrategyPositions composition;
    /**
     * Partition data whose slots and non-base balances also become rows; it starts EMPTY.
     */
    private PartitionData weightMode = PartitionData.EMPTY;
    /**
     * Contracts by id, used only for partition slots without a matching position. setMode resets
     * it to empty for data that needs no loading, and setContractMap replaces it.
     */
    private Map<Integer, MarketDataContract> contractMap = Collections.emptyMap();
    
    private final JLabel titleLabel = new JLabel(TimeTagLabels.COMPOSITION_TITLE.text());
    private final JLabel valueLabel = new JLabel(TimeTagLabels.WEIGHT_LABEL.text());
    private final ComboBox<StrategyCompositionWeightType> weightCombo = new ArrayComboBox<>(StrategyCompositionWeightType.getValues());
    private final JPanel controlsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    
    private FrozenTablePanel frozenTable;
    private final SideBySideLayout layout = new CompositionFrozenLayoutHolder( this);
    private final IconLabel infoLabel = new IconLabel(ErrorLog.EMPTY_STRING, (AppIcon)UIManager.get("icon.smallInfo"));
    
    private final AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * Coalesces rebuild requests: setComposition and setMode schedule it instead of rebuilding
     * directly, and destroy cancels it.
     */
    private Scheduler refreshThrottle = Scheduler.create( 100, new PanelRefreshTask( this));
    
    /**
     * Shared by all panels so their keys differ; each constructor takes two values, so the first
     * panel gets BTTLayoutKey0 and BTTLayoutPositionKey1 and the next gets BTTLayoutKey2 and
     * BTTLayoutPositionKey3.
     */
    private static int keyCounter = 0;
    
    //
    // Constructor/intialize
    //
    
    public CompositionTilePanel(CompositionTile tile)
    {
        super(tile);
        
        this.table = new CompositionTableModel();
        this.strategyTable = new StrategyCompositionPanel$StrategyTable( this, table, tile.fontType());
        TableStyler.install( strategyTable);
        appContext().tableRegistry().register( table);
        
        this.hotkeyHandler = new CompositionColumnsTile( tile);
        this.selection = new TableSelection( hotkeyHandler, Context.ACTIVITY_MONITOR_PORTFOLIO, strategyTable);
        
        String layoutKey = "BTTLayoutKey" + keyCounter++;
        String positionKey = "BTTLayoutPositionKey" + keyCounter++;
        this.positionsHandler = new CompositionScanSource( this);
        this.layoutHandler = new CompositionScanView( this, strategyTable, positionsHandler, layoutKey, positionKey);
        // The model needs the scanner view before any layout change reaches applyLayout.
        table.setScanner( layoutHandler);
        table.setPortfolioKey( positionKey);
        
        // Choosing a weight type in the combo is handled by this listener.
        weightCombo.addActionListener( new WeightTypeChangeListener( this));
        
        // The layout is built last, once the table, selection and scanner view exist.
        initLayout();
    }
    
    private void initLayout()
    {
        setLayout( new BorderLayout());
        
        setOpaque(true);
        final Color c = BaseColumnStyle.color( "MosaicUIColors.background");
        setBackground( c);
        
        frozenTable = new FrozenTablePanel( strategyTable);
        frozenTable.setFlat( true);
        frozenTable.setBackground( c);
        frozenTable.setBackgroundColor( c);
        frozenTable.setBorder( BorderFactory.createEmptyBorder( 0, 2, 0, 0));
        frozenTable.setOpaque(false);
        
        JPanel tablePanel = new JPanel( new BorderLayout());
        tablePanel.setBorder( BorderFactory.createEmptyBorder( 0, 5, 5, 5));
        tablePanel.add( frozenTable, BorderLayout.CENTER);
        tablePanel.setOpaque(false);
        
        JPanel titlePanel = new JPanel( new BorderLayout( 0, 0));
        controlsPanel.setOpaque(false);
        controlsPanel.add( valueLabel);
        controlsPanel.add( weightCombo);
        
        controlsPanel.add( infoLabel);
        // A one-pixel left line separates the controls from the title.
        controlsPanel.setBorder( BorderFactory.createMatteBorder( 0, 1, 0, 0, BaseColumnStyle.color( "MosaicUIColors.frozenTable.separator")));
        
        layout.setFillWidth( true);
        titlePanel.setLayout( layout);
        titleLabel.setBorder( BorderFactory.createEmptyBorder( 0, 2, 0, 0));
        titlePanel.add( titleLabel, BorderLayout.BEFORE_LINE_BEGINS);
        titlePanel.add( controlsPanel, BorderLayout.AFTER_LINE_ENDS);
        titlePanel.setOpaque(false);
        titlePanel.setBorder( BorderFactory.createEmptyBorder(5, 5, 0, 5));
        
        // The frozen panel's own layout also receives the title panel.
        frozenTable.setLayout( new CompositionFrozenLayout( this, frozenTable, titlePanel));
        
        add( tablePanel, BorderLayout.CENTER);
        add( titlePanel, BorderLayout.PAGE_START);
        
        // Fonts are applied once here; applyFont ignores its argument and reads the tile's font
        // type again.
        applyFont(getTile().fontType().font());
        
        // Composition is still null here, so this hides the info icon at start.
        updateTooltip();
    }
    
    @Override
    protected void applyFont(Font font)
    {
        FontType fontType = getTile().fontType();
        Font newBigFont = fontType.biggerFont().deriveFont( Font.BOLD);
        // The combo uses a smaller font than the labels, taken with an argument of 3 from the
        // tile's font type.
        Font newSmallFont = fontType.smallerFont( 3);
        
        FontApplier.apply( newBigFont, titleLabel, valueLabel);
        FontApplier.apply( newSmallFont, weightCombo);
        infoLabel.updateFont(fontType, -1);
    }
    
    private void updateTooltip()
    {
        String dpmbKey = (composition == null) ? null : composition.summary().currency();
        // The info icon shows only for a non-empty currency other than USD. Example: a summary in
        // EUR shows the icon with a tooltip naming EUR, while USD or a null composition hides it.
        if( ErrorLog.isNotEmpty(dpmbKey) && !ErrorLog.isEqual( "USD", dpmbKey))
        {
            infoLabel.setVisible(true);
            String infoTip = TimeTagLabels.CURRENCY_INFO.format( new String[] { dpmbKey });
            // The text is wrapped with <br> separators at width 70 and then turned into HTML so
            // the tooltip shows the line breaks.
            infoTip = ErrorLog.wrap( infoTip, "<br>", 70);
            infoTip = ErrorLog.toHtml( infoTip);
            infoLabel.setToolTipText( infoTip);
        }
        else
        {
            infoLabel.setVisible(false);
            infoLabel.setToolTipText( null);
        }
    }
    
    //
    // Public API
    //
    
    @Override
    public HotkeyHandler getHotkeyHandler()
    {
        return hotkeyHandler;
    }
    
    @Override
    public SelectionMode getSelectionProvider()
    {
        return selection;
    }
    
    @Override
    public CompositionTile getTile()
    {
        return (CompositionTile)super.getTile();
    }
    
    @Override
    public void handlePayloadEvent( PayloadEvent payloadEvent)
    {
        // Events that arrive after destroy are dropped; the rest are handled later through
        // invokeLater.
        if( !destroyed.get())
        {
            invokeLater( new CompositionEventTask( this, payloadEvent));
        }
    }
    
    private void dispatchEvent( PayloadEvent event)
    {
        // Checked again because destroy may run between posting the task and running it.
        if( destroyed.get()) {
            return;
        }
        
        // New partition data: setMode updates the account and either loads the data, clears the
        // table or schedules a rebuild.
        if( event instanceof ConfigTileEvent) {
            setMode( ((ConfigTileEvent)event).partitionData());
        }
        else if( event instanceof SimpleTileEvent || event instanceof BasicTileEvent || event instanceof PlainTileEvent)
        {
            table.setMode( CompositionWeights.EMPTY);
            setComposition( null);
        }
        else if( event instanceof SettingsTileEvent)
        {
            // New strategy positions; a non-null composition schedules a rebuild.
            setComposition( ((SettingsTileEvent)event).composition());
        }
        else if( event instanceof EmptyTileEvent)
        {
            table.setMode( CompositionWeights.EMPTY);
            // setMode with EMPTY data either clears the table or schedules a rebuild, depending on
            // whether the data needs loading or is a sentinel.
            setMode( PartitionData.EMPTY);
        }
        else if( event instanceof DataTileEvent)
        {
            // Only the weights change, so the rows stay and the data-changed event redraws their
            // values.
            table.setMode( ((DataTileEvent)event).weights());
            table.fireTableDataChanged();
        }
        else if( event instanceof ToggleTileEvent) {
            // Restores the combo to the weight type saved on the tile, falling back to the user's
            // default when none is saved.
            StrategyCompositionWeightType w = getTile().getContent().getWeightType();
            if( w == null) {
                w = appContext().preferences().strategyComposition().defaultWeightType();
            }
            weightCombo.setSelectedItem( w);
        }
    }
    
    /// Set passed composition as strategy results for table
    private void setComposition( StrategyPositions composition)
    {
        this.composition = composition;
        if( this.composition == null) {
            clearTable();
        }
        else {
            refreshThrottle.schedule();
        }
    }
    
    /// Set table weight mode, load partition data if required
    private void setMode(PartitionData mode)
    {
        // The account comes from the partition when there is one and is NONE otherwise; it is set
        // before any loading starts.
        table.setAccount( !mode.hasPartition() ? AccountSpec.NONE : mode.partition().getAccountSpec());
        this.weightMode = mode;
        if( mode.needsLoading()) {
            // The load callback takes over from here; neither contractMap nor the table is touched
            // in this branch.
            weightMode.load( new EcsLoadCallback( this));
        }
        else {
            // With the map empty, lookups for slots that have no matching position find nothing
            // until setContractMap fills it.
            contractMap = Collections.<Integer, MarketDataContract>emptyMap();
            if( PartitionData.isSentinel( this.weightMode)) {
                clearTable();
            }
            else {
                // Schedule async table rebuild
                refreshThrottle.schedule();
            }
        }
    }
    
    private void clearTable()
    {
        // Replace all rows with an empty set
        TreeRows newRows = new TreeRows();
        // Existing rows are removed before the empty set is installed, so nothing from the
        // previous composition stays in the model.
        table.clearRows();
        table.setRows(newRows);
        table.fireTableDataChanged();
        revalidate();
        repaint();
    }
    
    private ContractCompositionRow createRow( MarketDataContract contract)
    {
        // Reuses a row the model already holds for this contract, resetting it first, so rows that
        // survive a rebuild stay the same objects. A found row of another type is ignored and a
        // new row is built.
        ClientContext row = table.findRow( contract);
        if( row != null)
        {
            if( row instanceof ContractCompositionRow)
            {
                ((ContractCompositionRow)row).reset();
                return (ContractCompositionRow)row;
            }
        }
        
        return new ContractCompositionRow( contract, table);
    }
    
    private void rebuildTableRows()
    {
        if (destroyed.get()) {
            return;
        }
        
        // Slots matched to a position, so the second pass can skip them.
        final List<PartitionSlot> fps = new ArrayList<>();
        final List<ContractCompositionRow> longs = new ArrayList<>();
        final List<ContractCompositionRow> shorts = new ArrayList<>();
        List<StrategyPosition> sps;
        if( composition == null) {
            sps = Collections.<StrategyPosition>emptyList();
        }
        else {
            sps = composition.positions();
        }
        
        // Slots are keyed by contract id signed with the quantity direction
        Map<Double, PartitionSlot> fpm = new HashMap<>();
        for( PartitionSlot fp : weightMode.slots()) {
            // Example: conid 123 with quantity -5 gets the key -123.0, and with quantity 5 it gets
            // 123.0. Any slot with quantity 0 gets a zero key, so later zero-quantity slots
            // replace earlier ones in the map.
            fpm.put( fp.getConid() * Math.signum( (double)fp.getQuantity()), fp);
        }
        
        ContractCompositionRow updater = null;
        
        for( StrategyPosition sp : sps) {
            // A position matches only a slot with the same contract and the same direction; a long
            // position in 123 does not find a short slot in 123.
            PartitionSlot fp = fpm.get( sp.contract().conid() * Math.signum( sp.quantity()));
            // Remember matched partition slots
            if( fp != null) {
                fps.add( fp);
            }
            
            // A matched slot with non-zero quantity decides the direction by its sign; otherwise the
            // sign of the position's own quantity decides it.
            boolean longPos = (fp == null || fp.getQuantity() == 0) ? (sp.quantity() > 0) : (fp.getQuantity() > 0);
            
            updater = createRow( sp.contract());
            
            if( longPos)
            {
                longs.add( updater);
            }
            else
            {
                shorts.add( updater);
            }
            
            // The row receives both the position and its slot, with fp null when no slot matched.
            updater.update( sp, fp);
        }
        
        for( PartitionSlot fp : weightMode.slots()) {
            // Test if partition was already matched
            if( fps.contains( fp)) {
                continue;
            }
            
            int cID = fp.getConid();
            MarketDataContract contract = contractMap.get( cID);
            if( !MarketDataContract.isEmpty( contract)) {
                updater = createRow( contract);
                // An unmatched slot takes its direction from its own quantity alone, so a quantity
                // of 0 goes to the shorts.
                if( fp.getQuantity() > 0) {
                    longs.add( updater);
                }
                else {
                    shorts.add( updater);
                }
                // No strategy position for this slot
                updater.update( null, fp);
            } else {
                // A slot whose contract is not in contractMap is logged and gets no row.
                ErrorLog.err("BTT Composition: failed to retrieve contract for position of " + cID);
            }
        }
        
        // All rows known, create a layout with groups and direct sub-rows
        TreeRows newRows = new TreeRows();
        // Each direction group is added only when it has rows, and it starts expanded.
        if( longs.size() > 0) {
            CompositionGroupRow p = new CompositionGroupRow( table, TimeTagLabels.LONG_GROUP.text());
            newRows.addRow( p);
            for( int l = 0, ln = longs.size(); l < ln; l++) {
                ContractCompositionRow row = longs.get( l);
                newRows.addSubRow( p, row);
                // Children are recorded both in the tree and on the group row itself.
                p.addChild( (CompositionRow)row);
            }
            newRows.setExpanded( p, true);
        }
        if( shorts.size() > 0) {
            CompositionGroupRow p = new CompositionGroupRow( table, TimeTagLabels.SHORT_GROUP.text());
            newRows.addRow( p);
            for( int l = 0, ln = shorts.size(); l < ln; l++) {
                ContractCompositionRow row = shorts.get( l);
                newRows.addSubRow( p, row);
                p.addChild( (CompositionRow)row);
            }
            newRows.setExpanded( p, true);
        }
        
        // Balance rows, grouped when there is more than one
        final List<DpmbBalance> fundPositions = (weightMode == null) ? Collections.<DpmbBalance>emptyList() : weightMode.balances();
        List<CompositionDataRow> fundRows = new ArrayList<>();
        
        for (DpmbBalance fundPosition: fundPositions)
        {
            // Base balances never get a row.
            if( fundPosition.isBase()) {
                continue;
            }
            fundRows.add( new CompositionDataRow(table, fundPosition));
        }
        
        // Example: two non-base balances go under one balance group, while a single balance is
        // added as a top-level row.
        if (fundRows.size() > 1) 
        {
            CompositionBaseRow p = new CompositionBaseRow(table, TimeTagLabels.BALANCE_GROUP.text());
            newRows.addRow( p);
            for (CompositionDataRow row : fundRows) 
            {
                newRows.addSubRow(p, row);
                p.addChild((CompositionRow)row);
            }
            newRows.setExpanded( p, true);
        }
        else {
            for( CompositionDataRow fundRow: fundRows) {
                newRows.addRow( fundRow);
            }
        }
        
        // Only remove to-be-obsolete rows
        for( int p = table.getRowCount()-1; p >= 0; p--) {
            ClientContext row = table.getRow( p);
            if( !newRows.contains( row)) {
                table.removeRow( p);
            }
        }
        table.setRows(newRows);
        
        // Adjust the layout once rows exist
        if( newRows.size() > 0) {
            // The layout is adjusted only when rows exist; an empty result keeps the current
            // layout.
            layoutHandler.adjustLayout();
        }
        
        table.fireTableDataChanged();
        revalidate();
        repaint();
    }
    
    @Override
    protected void setActive(boolean enable)
    {
        super.setActive(enable);
        // The model also learns whether the tile is active.
        table.setTileActive( enable);
    }
    
    @Override
    protected void setPink( boolean goPink) {
        strategyTable.goPink( goPink);
    }
    
    @Override
    public void destroy()
    {
        // getAndSet makes the teardown run only once. Setting the flag first also makes pending
        // event tasks and rebuilds return without doing anything.
        if( destroyed.getAndSet( true)) {
            return;
        }
        super.destroy();
        
        strategyTable.destroy();
        table.destroy();
        // Cancelled last, after the table and model are destroyed.
        refreshThrottle.cancel();
    }

    /**
     * Package-level static accessors give other classes in this package access to the panel's
     * private fields and methods; none of them check the destroyed flag.
     */
    static JPanel getControlsPanel(CompositionTilePanel panel) {
        return panel.controlsPanel;
    }

    static StrategyPositions getComposition(CompositionTilePanel panel) {
        return panel.composition;
    }

    static FrozenTablePanel getFrozenPanel(CompositionTilePanel panel) {
        return panel.frozenTable;
    }

    static JLabel getTitleLabel(CompositionTilePanel panel) {
        return panel.titleLabel;
    }

    static ComboBox<StrategyCompositionWeightType> getWeightCombo(CompositionTilePanel panel) {
        return panel.weightCombo;
    }

    static CompositionTableModel getTable(CompositionTilePanel panel) {
        return panel.table;
    }

    /**
     * Replacing the map does not trigger a rebuild; unmatched slots get rows only on the next
     * rebuild.
     */
    static void setContractMap(CompositionTilePanel panel, Map<Integer, MarketDataContract> contractMap) {
        panel.contractMap = contractMap;
    }

    static Scheduler getRefreshThrottle(CompositionTilePanel panel) {
        return panel.refreshThrottle;
    }

    static void refreshTable(CompositionTilePanel panel) {
        // Rebuilds at once without going through the throttle; the rebuild itself returns early
        // after destroy.
        panel.rebuildTableRows();
    }

    static void updateTooltipOf(CompositionTilePanel panel) {
        panel.updateTooltip();
    }

    /**
     * Runs the dispatch directly on the calling thread, unlike handlePayloadEvent, which defers it
     * through invokeLater.
     */
    static void dispatchEventTo(CompositionTilePanel panel, PayloadEvent event) {
        panel.dispatchEvent(event);
    }

    static void runLater(CompositionTilePanel panel, Runnable task) {
        panel.invokeLater(task);
    }

    /** The running session, whose settings keep the user's weight type. */
    static AppContext getSoClient() {
        // Static, so callers can reach the session's settings without a panel.
        return getAppContext();
    }

    /** The session that the panel shows its tile in. */
    AppContext appContext() {
        return getAppContext();
    }

    /** The tile, whose settings keep the chosen weight type. */
    CompositionTile getSettings() {
        return getTile();
    }
}
