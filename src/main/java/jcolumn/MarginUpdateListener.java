/*
 * Margin listener that hands each received margin to a MarginCacheUpdater, run later on the Swing
 * event thread, and keeps the column and user for it.
 */
package jcolumn;

import javax.swing.SwingUtilities;

import jclient.Quote;
import jclient.ClientContext;
import jfix.MarginData;
import trader.order.MarginListener;

class MarginUpdateListener extends MarginListener {
   MarginUpdateListener(MarginColumn column, ClientContext user) {
      this.marginColumn = column;
      this.user = user;
   }

   public void onMarginReceived(Quote quote, MarginData margin) {
      SwingUtilities.invokeLater(new MarginCacheUpdater(this, margin));
   }

   final MarginColumn marginColumn;
   final ClientContext user;
}
