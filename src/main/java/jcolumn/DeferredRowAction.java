package jcolumn;

import java.awt.event.MouseEvent;

import jclient.MarketDataContract;
import jclient.RowData;

import jutils.UiSupport;
import jutils.ValueCallback;

final class DeferredRowAction implements Runnable {
   DeferredRowAction(MarketDataContract account, RowData user, MouseEvent event) {
      this.account = account;
      this.user = user;
      this.event = event;
   }

   public void run() {
      // only unresolved contracts are looked up
      if (!MarketDataContract.isInvalid(account) &&
          !account.isResolved()) {
         // The result comes back through ContractLookupCallback, which holds this action and so
         // its user and event.
         Column.application().contractLookup().lookup(account, new ContractLookupCallback(this));
      }
   }

   final MarketDataContract account;
   final RowData user;
   final MouseEvent event;

   /**
    * Receives the contract that the action looked up, and shows the tooltip of the row's cell
    * again so that it reads the resolved contract.
    */
   private static final class ContractLookupCallback implements ValueCallback<MarketDataContract> {
      private final DeferredRowAction m_action;

      ContractLookupCallback(DeferredRowAction action) {
         m_action = action;
      }

      @Override
      public void accept(MarketDataContract contract) {
         if (contract != null) {
            UiSupport.handle(m_action.event);
         }
      }
   }
}
