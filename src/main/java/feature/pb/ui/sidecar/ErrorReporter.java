package feature.pb.ui.sidecar;

class ErrorReporter implements Runnable {
   final Throwable error;
   final DisposeOnSuccessCallback owner;

   ErrorReporter(DisposeOnSuccessCallback owner, Throwable error) {
      this.owner = owner;
      this.error = error;
   }

   /**
    * Hands the error to the listener of the owner's parent.
    */
   public void run() {
      this.owner.parent.listener.onError(this.error);
   }
}
