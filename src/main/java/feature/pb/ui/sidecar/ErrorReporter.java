package feature.pb.ui.sidecar;

class ErrorReporter implements Runnable {
   final Throwable error;
   final DisposeOnSuccessCallback owner;

   ErrorReporter(DisposeOnSuccessCallback owner, Throwable error) {
      this.owner = owner;
      this.error = error;
   }

   /**
    * Hands the error to the panel whose button the owner answers.
    */
   public void run() {
      this.owner.listener.panel.handleError(this.error);
   }
}
