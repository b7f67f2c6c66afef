/*
 * A tick-dot decorator for time-and-sales price cells that picks dot shapes and builds tooltips
 * from the tick in each row. decorate lets the superclass run first, then marks flagged trades and
 * marked bid or ask quotes, or clears the dot on unchanged prices. It then gives last-price cells
 * of trades with conditions a right triangle. getToolTipText may configure the shared
 * PriceTextRenderer only to read a row's color tag, and it writes changed tooltips back into the
 * model through TapeColumnUtil.
 */
package feature.tape.columns;

import com.ib.chart.timesales.columns.AskPriceColumn;
import com.ib.chart.timesales.columns.BidPriceColumn;
import com.ib.chart.timesales.columns.ColoredColumn;
import com.ib.chart.timesales.columns.ColoredColumn.ColorTag;
import com.ib.chart.timesales.columns.ConditionColumn;
import com.ib.chart.timesales.columns.LastPriceColumn;
import com.ib.chart.timesales.columns.MarketTickColumn;
import com.ib.chart.timesales.QuoteTick;
import com.ib.chart.timesales.TradeTick;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jcolumn.PriceTextRenderer;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;

import jutils.ErrorLog;
import jutils.EventDispatcher;
import jutils.MouseTooltipEvent;
import jutils.UiColors;

import qmor.tickdot.TickDotDecorator;
import qmor.tickdot.TickDotLocation;
import qmor.tickdot.TickDotShape;

import trader.common.tag.TimeTagLabels;

class TimeSalesTickDotRenderer extends TickDotDecorator
{
	/**
	 * Only the two-argument constructor can set this; while it is false, flagged trades get
	 * neither the orb nor the flagged tooltip.
	 */
	private boolean	enabled		= false;

	public TimeSalesTickDotRenderer(TickDotLocation position)
	{
		super( position);
	}

	public TimeSalesTickDotRenderer( TickDotLocation position, boolean enabled)
	{
		this( position);
		this.enabled			= enabled;
	}

	@Override
	protected boolean isActive()
	{
		// Reports active unconditionally; enabled gates only the flagged-trade behavior.
		return true;
	}

	@Override
	public String getToolTipText(ClientTableModel model, Object value, MouseEvent e, IColumn column)
	{
		String tooltip				= null;

		if( client().settings().tickDots().isEnabled() == true) {
			TableCellRenderer instance	= PriceTextRenderer.getInstance();
			if( instance instanceof Component) {
				PriceTextRenderer renderer	= (PriceTextRenderer)instance;
				// Configuring the shared renderer for this value is what lets its color tag be
				// read back on the next line.
				column.configureRenderer( model, value, renderer, false, false);

				// for NO_CHANGE, change tooltip text accordingly
				ColorTag ct		= ColoredColumn.getColorTag( renderer);
				if( ct == ColorTag.NO_CHANGE) {
					// update the model	
					if( column instanceof MarketTickColumn && value instanceof TradeTick) {
						tooltip	= ((MarketTickColumn)column).adjustTooltip( tooltip, (TradeTick)value, model);
						TapeColumnUtil.updColTooltip( model, column, tooltip);
					}
					// Unchanged prices return here without wrapping. tooltip is still null when it
					// goes into adjustTooltip, and null is returned for any other column or value.
					return tooltip;
				}

				if( column instanceof ConditionColumn && value instanceof TradeTick) {
					tooltip	= ((ConditionColumn)column).getConditionTooltip((TradeTick)value, model);
					TapeColumnUtil.updColTooltip( model, column, tooltip);
					// An empty condition text becomes null, which is returned without wrapping.
					return tooltip.length() == 0 ? null : tooltip;
				}
			}
		}
		
		// The flagged tooltip needs enabled, the mouse over the dot and a marked trade; the
		// MouseTooltipEvent is dispatched before the text is set.
		if( enabled && isOverTickDot( model, e, value, column) && isFlagged( value) ) {
			EventDispatcher.INSTANCE.dispatch( new MouseTooltipEvent( e, false) );
			tooltip	=  TimeTagLabels.FLAGGED_TOOLTIP.text(); 
		}
		else
			tooltip	= super.getToolTipText( model, value, e, column);
		
		// retrieve the tooltip and wrap it
		if( ErrorLog.isNotEmpty( tooltip) )
			tooltip				= ErrorLog.wrap( tooltip, "\n", 50);

		// update the model	
		if( column instanceof MarketTickColumn && value instanceof TradeTick) {
			String oldTooltip	= tooltip;
			tooltip	= ((MarketTickColumn)column).adjustTooltip( tooltip, (TradeTick)value, model);
			// The model is updated only when adjustTooltip actually changed the text, so ordinary
			// hovers write nothing.
			if( ErrorLog.equal( tooltip, oldTooltip) == false)
				TapeColumnUtil.updColTooltip( model, column, tooltip);
		}

		return tooltip;
	}
	
	@Override
	public void decorate(ClientTableModel model, Object value, Component cmpnnt, IColumn column) 
	{
		super.decorate( model, value, cmpnnt, column);
		if( enabled && 
				client().settings().tickDots().isEnabled() && 
				isFlagged( value) && 
				cmpnnt instanceof PriceTextRenderer) { 
			((PriceTextRenderer)cmpnnt).tickDotShape( TickDotShape.ORB);
		}
		else if( column instanceof BidPriceColumn && 
				value instanceof QuoteTick && 
				((QuoteTick)value).isBidMarked() == true
				) {
			PriceTextRenderer	r		= (PriceTextRenderer)cmpnnt;
			r.tickDotShape( TickDotShape.ORB);
			r.tickDotColor( UiColors.MARKER);
		}
		else if( column instanceof AskPriceColumn && value instanceof QuoteTick && ((QuoteTick)value).isAskMarked() == true) {
			PriceTextRenderer	r		= (PriceTextRenderer)cmpnnt;
			r.tickDotShape( TickDotShape.ORB);
			r.tickDotColor( UiColors.MARKER);
		}
		else if( ColorTag.NO_CHANGE == ColoredColumn.getColorTag( cmpnnt) ) {
			// Reached only when no earlier branch matched, so a flagged or marked cell keeps its
			// dot even at NO_CHANGE.
			clearTickDot();
		}

		
		// Runs after the branches above, so in last-price trade cells a condition's triangle
		// replaces any orb set there. Special and ordinary conditions give the same shape.
		if( column instanceof LastPriceColumn && value instanceof TradeTick) {
			TradeTick	t	= (TradeTick)value;
			String	cond			= t.getConditions();
			if( ErrorLog.isNotEmpty( t.getSpecialConditions() ) ) {
				PriceTextRenderer	r		= (PriceTextRenderer)cmpnnt;
				r.tickDotShape( TickDotShape.RIGHT_TRIANGLE);
			}
			else if( ErrorLog.isNotEmpty( cond) ) {
				PriceTextRenderer	r		= (PriceTextRenderer)cmpnnt;
				r.tickDotShape( TickDotShape.RIGHT_TRIANGLE);
			}
		}
	}

	/**
	 * Only a TradeTick whose isMarked is true counts; quotes and all other values are never
	 * flagged.
	 */
	private boolean isFlagged( Object value) {
		if( value instanceof TradeTick) {
			TradeTick	t = (TradeTick)value;
			if( t.isMarked() )
				return true;
		}
		return false;
	}
}
