/*
 * Portfolio column showing vega per position row and summed vega per group row. Position rows are
 * shown only if their contract supports greeks, and their text comes from the inherited cell
 * formatter. Group totals come from PositionValueColumn.sumGroupValue. They are painted and get
 * tooltips only when GroupRowSums.accepts them. Titles depend on whether the layout is compact.
 */
package jcolumn.greeks;

import elradex.GreekFormatters$DisplayMode;
import elradex.GreekFormatter;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jclient.GroupValueColumn;
import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;
import jclient.AppContext;
import jclient.RowData;
import jclient.PositionRow;
import jclient.GroupRow;

import jcolumn.Layout;
import jcolumn.portfolio.PositionValueColumn;

import jtable.basic.DataTable;
import jtable.basic.ClientTableModel;

import trader.common.tag.TimeTagLabels;

public class PortfolioGreekVegaColumn extends GreekVegaColumn
	implements GroupValueColumn {
	
	/**
	 * Scale-1 vega calculator shared by all instances and handed to package code through
	 * getUnitGreek.
	 */
	private static final VegaGreek unitGreek = new VegaGreek( 1);
	/**
	 * Single renderer shared by all instances and passed to the base class when titles are added.
	 */
	public static final CellRenderer cellRenderer = new VegaCellRenderer();
	
	@Override
	public boolean isEnabled() {
		return true;
	}

	public PortfolioGreekVegaColumn() {
		super( 164, 1413);
		setDefaultWidth( 75);
	}

	@Override
	public boolean accepts( RowData row) {
		  // rows other than positions are always accepted
		  return !(row instanceof PositionRow)
		      || MarketDataContract.supportsGreeks( row.getContract() );
	}

	@Override
	public String getText( RowData row) {
		// The cast means only PositionRow instances may reach this method; any other row throws
		// ClassCastException.
		return getCellFormatter().format( row, row.getPosition(),
			       				 KeepAlivePreference.resolve( (PositionRow)row), getDecimalPlaces() ); }

	@Override
	protected void reset() {}

	@Override
	public void addTitle( AppContext cx, Layout layout, int col) {
		super.addTitle( cx, layout, cellRenderer);
		
		// A compact layout gets only the short title and returns before any tooltip is set.
		if( layout.isCompact() ) {
			setTitle( TimeTagLabels.VEGA_SHORT_TITLE.getText() );
			return;
		}
		setTitle( TimeTagLabels.VEGA_TITLE.getText() );
		setToolTip( TimeTagLabels.VEGA_TOOLTIP.getText() );
	}

	  @Override
	  public String getHeaderText( ClientTableModel tableModel) {
		  // The header tag is set first so that the base class builds its text from the vega
		  // header.
		  setHeaderTag( TimeTagLabels.VEGA_HEADER);
		  return super.getHeaderText( tableModel);
	  
	  }

	  @Override
	  public String getTooltip( ClientTableModel tableModel, Object value, MouseEvent evt) {
		    // Only values that GroupRowSums.accepts lets through get a tooltip. Others get
		    // null, and the cast below relies on this check.
		    if( ! GroupRowSums.accepts( value) ) return null;
		    GroupRow group = (GroupRow)value;
		    return GroupRowSums.getTooltip( group, getDecimalPlaces(), evt);
	  }
		 
	  @Override
	  public double getValue( GroupRow group, DataTable<RowData> dataTable, boolean considerUpdates) {
		  // The sum always passes true, whatever considerUpdates says.
		  return PositionValueColumn.sumGroupValue( this, group, dataTable, true);
	  }

	  @Override
	  public void paint( GroupRow group, boolean nativeValue, Component c) {
		   // Groups that GroupRowSums.accepts rejects are left unpainted.
		   if( ! GroupRowSums.accepts( group) ) return;
		   // The group total is computed with this column and true, then formatted against the
		   // group's own contract.
		   String valueRepresentation = formatValue( group, group.computeValue( this, true) );
		   
		   paintValue( c, nativeValue, group, valueRepresentation);
	  }
	  
	  private String formatValue( RowData row, double value) {
		   // Unlike the theta column, vega is formatted as a price using the row's contract.
		   return GreekFormatter.formatPriceFor( row.getContract(), value, getDecimalPlaces(), 
				     GreekFormatters$DisplayMode.INTEGER_SHORT);
	  }

    	  @Override
    	  public double getGreekValue( RowData data, boolean considerPendings) {	
    		  // Delegates to the inherited calculateGreek, whatever considerPendings says.
    		  return calculateGreek( data);
    	  }
    
	  static VegaGreek getUnitGreek() { return unitGreek; }
	  
}
