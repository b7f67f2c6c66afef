/*
 * Chains a yes/no answer into the owner's confirmer. False or null ends the chain by reporting
 * false to the wrapped callback; only an explicit true hands that callback on to be confirmed.
 */
package jalrorio;

import jalrotor.models.Callback;

class ConfirmCallback implements Callback<Boolean> {
   final Callback callback;
   final ComboController owner;

   ConfirmCallback(ComboController owner, Callback callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public void execute(Boolean result) {
      if (!Boolean.TRUE.equals(result)) {
         this.callback.execute(false);
      } else {
         ComboController.confirmerOf(owner).confirm(callback);
      }
   }
}
