/*
 * Decides, for a tick dot in a LastFxPriceColumn cell, whether a mouse event goes on to the
 * TickDotHandler base handling or is stopped. handleMouse reads the row's contract and top view,
 * then checks through TickerColumn whether the row has a ticker, whether the contract is
 * suppressed and whether the row matches the view. Any failed check hands the event to the base
 * class. Only a row that passes all three has its price formatted by the column, and that price
 * decides the result.
 */
package jcolumn;

import java.awt.event.MouseEvent;

import feature.market.DisplayMode;

import jclient.TopView;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;
import jclient.ClientContext;
import jclient.MarketDataContract;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;

import qmor.tickdot.TickDotHandler;
import qmor.tickdot.TickDotLocation;

class LastFxPriceTickDot extends TickDotHandler {
   final LastFxPriceColumn column;

   private LastFxPriceTickDot(LastFxPriceColumn priceColumn, TickDotLocation location) {
   	super(location);
   	this.column = priceColumn;
   }

   @Override
   public boolean handleMouse(ClientTableModel table, MouseEvent event, Object value, IColumn iColumn) {
     boolean guarded = Column.flowGuard != 0;
     boolean ShowTickDot = false;
     // The value is cast without a check, so it must be a ClientContext or a ClassCastException is
     // thrown.
     ClientContext clientRow = (ClientContext) value;
      MarketDataContract rs = clientRow.getContract();
      TopView dt = clientRow.getTopView();
      ShowTickDot = TickerColumn.hasTicker(clientRow);
      if(!guarded) {
	      if(ShowTickDot) {
	         // From here the flag holds the suppression result, so a suppressed contract takes the
	         // base-handling branch in the next block.
	         ShowTickDot = MarketDataContract.isSuppressed(rs);
	      } else {
	    	  return super.handleMouse(table, event, clientRow, iColumn);
	      }
      }
      if(!guarded) {
	      if(!ShowTickDot) {
	    	  // The flag now means the row matches the current top view.
	    	  ShowTickDot = TickerColumn.matchesView(clientRow, dt);
	      } else {
	    	  return super.handleMouse(table, event, clientRow, iColumn);
	      }
      }
      if(!guarded) {
	      if(ShowTickDot) {
	         // The keep-alive preference selects both the display mode for this view and the price
	         // snapshot that is formatted.
	         KeepAlivePreference kap = TickerColumn.getKeepAlivePreference((Object) clientRow);
	         DisplayMode mode = rs.getDisplayModes().forView(dt, kap);
	         PriceSnapshot ps = rs.getPriceSnapshots().forPreference(kap);
	         String formattedPrice = column.formatPrice(mode, ps);
	         // A null price, or one starting with the INVALID_ECONOMIC_VALUE| prefix, returns
	         // false without base handling; any other price passes the event on.
	         if(formattedPrice != null) {
	        	if(formattedPrice.startsWith("INVALID_ECONOMIC_VALUE|")) {
	        		return false;
	        	} else {
	        		  return super.handleMouse(table, event, clientRow, iColumn);
	        	  }
	         } else {
	        	 return false;
	         }
	      }
	      else {
	    	  return super.handleMouse(table, event, clientRow, iColumn);
	      }
      }
     
      // With Column.flowGuard zero every path above returns, so this is reached only when it is
      // nonzero and then gives the hasTicker result.
      return ShowTickDot;
   }

   LastFxPriceTickDot(LastFxPriceColumn priceColumn, TickDotLocation location, LocationSource source) {
      this(priceColumn, location);
   }
}
