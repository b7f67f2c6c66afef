/*
 * Receives the result of loading a saved contract for a new PnL curves tab and opens the tab
 * either way. On success the tab gets the loaded contract; on failure it gets
 * MarketDataContract.EMPTY and the error text is dropped. Opening goes through
 * PnlCurvesWindow.launchFrom, which queues the work with ErrorLog.runLater.
 */
package ia.pnlcurves;

import jclient.MarketDataContract;

import trader.common.data.ContractLoadCallback;
import trader.tab.MultiTabFrame;

class PnlCurvesDataCallback implements ContractLoadCallback {

   final MultiTabFrame tab;
   final PnlCurvesContent content;
   final PnlCurvesWindow owner;

   PnlCurvesDataCallback( PnlCurvesWindow owner, MultiTabFrame tab, PnlCurvesContent content ) {

      this.owner = owner;
      this.tab = tab;
      this.content = content;
   }

   @Override
   public void onContractLoaded(MarketDataContract material) {

      PnlCurvesWindow.launchFrom(owner, tab, content, material);
   }

   @Override
   public void onLoadFailed(String error) {

      PnlCurvesWindow.launchFrom(owner, tab, content, MarketDataContract.EMPTY);
   }
}
