/*
 * Runnable that reloads the owner's combo table, passing true as the first argument and the stored
 * refresh flag as the second.
 */
package jalrorio;

class ReloadTask implements Runnable {
   final boolean refresh;
   final ComboController owner;

   ReloadTask(ComboController owner, boolean refresh) {
      this.owner = owner;
      this.refresh = refresh;
   }

   @Override
   public void run() {
      this.owner.getView().getTable().reload(true, refresh);
   }
}
