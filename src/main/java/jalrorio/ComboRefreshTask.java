/*
 * Runnable that refreshes the ComboEditor that owns the given result handler; it is queued through
 * ErrorLog.invokeLater.
 */
package jalrorio;

class ComboRefreshTask implements Runnable {
   final ComboResultHandler handler;

   ComboRefreshTask(ComboResultHandler handler) {
      this.handler = handler;
   }

   @Override
   public void run() {
      ComboEditor.refresh(this.handler.owner);
   }
}
