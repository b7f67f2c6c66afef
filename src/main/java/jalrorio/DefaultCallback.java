/*
 * Only an explicit false is passed straight through to the wrapped callback. True or null both
 * defer to whether the owning order panel is valid.
 */
package jalrorio;

import jalrotor.models.Callback;

class DefaultCallback implements Callback<Boolean> {
   final Callback callback;
   final OrderPanel owner;

   DefaultCallback(OrderPanel owner, Callback callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public void execute(Boolean result) {
      if (Boolean.FALSE.equals(result)) {
         this.callback.execute(false);
         return;
      }

      this.callback.execute(this.owner.isValid());
   }
}
