/*
 * Forwards each Observable notification to the owning MarketView, marking the quote passed as the
 * argument active.
 */
package feature.market;

import java.util.Observable;
import java.util.Observer;

import jclient.Quote;

class ContractObserver implements Observer {
   final MarketView owner;

   ContractObserver(MarketView owner) {
      this.owner = owner;
   }

   @Override
   public void update(Observable observable, Object arg) {
      MarketView.setQuoteActive(this.owner, (Quote)arg, true);
   }
}
