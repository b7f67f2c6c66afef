/*
 * Table model for the composition tile's tree table, built on the default table spec with sorting
 * turned off. The panel passes in the scanner view, position key, weight mode and account through
 * setters. The model reports itself as a compact, local-only, groupable tree in the activity
 * monitor portfolio context. Group rows get a fixed background and are never highlighted. A layout
 * change stores the current layout under the position key and refreshes the scanner, and destroy
 * removes that key from the layout preferences.
 */
package feature.pb.ui.tile_composition;

import feature.desktop.tiles.table.TileTableModel;
import feature.backtesting.data.CompositionWeights;

import jalrotor.def.AccountSpec;

import java.awt.Component;

import javax.swing.JTable;

import jclient.ClientContext;

import jcolumn.BaseColumnSpec;
import jcolumn.Column;
import jcolumn.Layout;

import pelbetec.selection.Context;

import veldaren.plaf.PlafColors;

import scanner.LayoutPositions;
import scanner.ScanLayoutView;

public class CompositionTableModel extends TileTableModel {
    
    /**
     * Set by the panel right after construction; applyLayout calls refresh on it, so setScanner
     * must come before any layout change.
     */
    private ScanLayoutView scanner;
    /**
     * Key under which layout positions are stored; while it is null, applyLayout stores nothing
     * and destroy removes nothing.
     */
    private String portfolioKey;
    private StrategyCompositionWeightType weightType;
    /**
     * Starts as EMPTY, and while it stays EMPTY formatValue returns null, so weight cells stay
     * blank.
     */
    private CompositionWeights mode = CompositionWeights.EMPTY;
    private AccountSpec account = AccountSpec.NONE;
    
    public void setScanner( ScanLayoutView s) {
        this.scanner = s;
    }
    
    public void setPortfolioKey( String k) {
        this.portfolioKey = k;
    }
    
    public void setWeightType( StrategyCompositionWeightType t) {
        this.weightType = t;
    }
    
    public void setMode( CompositionWeights m) {
        this.mode = m;
    }
    
    public void setAccount( AccountSpec a) {
        this.account = a;
    }
    
    @Override
    public boolean isTree() {
        return true;
    }
    
    @Override
    public boolean allowsGrouping() {
        return true;
    }
    
    @Override
    public Context getContext() {
        return Context.ACTIVITY_MONITOR_PORTFOLIO;
    }
    
    public StrategyCompositionWeightType getWeightType() {
        return weightType;
    }
    
    public CompositionWeights getMode() {
        return mode;
    }
    
    @Override
    public AccountSpec getAccount() {
        return account;
    }
    
    @Override
    public boolean isLocalOnly() {
        return true;
    }
    
    @Override
    public boolean isCompact() {
        return true;
    }
    
    //
    // Constructor/intialize
    //
    
    public CompositionTableModel() {
        super( BaseColumnSpec.DEFAULT.tableSpec());
        
        // With sorting off, rows keep the long, short and balance order the panel builds.
        options().setSortable(false);
    }

    @Override
    public void decorateCell(JTable jtable, Component component, ClientContext obj, Column column, int rowPos, int columnPos, boolean selected, boolean hasFocus)
    {
        super.decorateCell(jtable, component, obj, column, rowPos, columnPos, selected, hasFocus);
        
        // Runs after the base decoration, so the group background replaces whatever background the
        // base set.
        if( obj instanceof CompositionGroupRow) {
            component.setBackground( PlafColors.GROUP_ROW_BACKGROUND);
        }
    }
    
    // Group rows are never highlighted
    @Override
    protected boolean shouldHighlight( Component renderer, ClientContext propertyTarget, int rowIndex, int columnIndex, boolean selected) {
        if (propertyTarget instanceof CompositionGroupRow) {
            return false;
        }
        
        return super.shouldHighlight( renderer, propertyTarget, rowIndex, columnIndex, selected);
    }
    
    @Override
    public void applyLayout( Layout p)
    {
        if( this.portfolioKey != null) {
            LayoutPositions.store( currentLayout(), portfolioKey);
        }
        // Runs whether or not a position key is set.
        scanner.refresh( false, true, false, false);
    }
    
    @Override
    public void destroy() {
        super.destroy();
        
        String pk = portfolioKey;
        if (pk != null) {
            // Removes the same key that applyLayout stored positions under, so the preferences do
            // not keep it after the tile is gone.
            context().preferences().layouts().current().positionKeys().remove( portfolioKey);
        }
    }
    
    public String formatValue(double value)
    {
        // Example: with mode EMPTY, any value such as 0.25 gives null. With any other mode the
        // weight type formats the value, so a weight type must be set before a non-EMPTY mode is
        // used.
        return (getMode() == CompositionWeights.EMPTY) ? null : getWeightType().formatValue( value);
    }
}
