package jcolumn;

import java.awt.event.MouseEvent;

import jclient.Contract2;
import jclient.ClientContext;

final class DeferredRowAction implements Runnable {
   DeferredRowAction(Contract2 account, ClientContext user, MouseEvent event) {
      this.account = account;
      this.user = user;
      this.event = event;
   }

   public void run() {
      // only unresolved contracts are looked up
      if (!Contract2.isInvalid(account) &&
          !account.isResolved()) {
         // The result comes back through ContractLookupCallback, which holds this action and so
         // its user and event.
         Column.application().contractLookup().lookup(account, new ContractLookupCallback(this));
      }
   }

   final Contract2 account;
   final ClientContext user;
   final MouseEvent event;
}
