/*
 * Ends the application on behalf of a frame. A frame that is a BusyConnectionProvider is only put
 * into its loading state, and run returns. Any other frame gets the exit logged and the log file
 * closed. If the gateway bridge runs in process, the bridge is shut down and run returns;
 * otherwise System.exit(0) ends the process.
 */
package obtator.feature.welcome;

import javax.swing.JFrame;

import obtator.ibgconnect.GatewayBridgeRegistry;
import obtator.jclient.BusyConnectionProvider;
import obtator.jutils.Logging;

class ExitRunnable implements Runnable {
   final JFrame frame;
   final ExitHelper owner;

   ExitRunnable(ExitHelper owner, JFrame frame) {
      this.owner = owner;
      this.frame = frame;
   }

   @Override
   public void run() {
      // The guard is read once; the branches below assume it is zero. A non-zero value skips
      // logging and the bridge, and exits with the instanceof result.
      int guard = WelcomeStatus.guard;
      int exitCode = this.frame instanceof BusyConnectionProvider ? 1 : 0;
      if (guard == 0) {
         if (exitCode != 0) {
            ((BusyConnectionProvider)this.frame).setLoading(true);
            if (guard == 0) {
               return;
            }
         }

         Logging.logInfo("Application exit");
         Logging.closeLogFile();
         exitCode = GatewayBridgeRegistry.isInProcess() ? 1 : 0;
      }

      if (guard == 0) {
         if (exitCode != 0) {
            GatewayBridgeRegistry.bridge.shutdown();
            if (guard == 0) {
               return;
            }
         }

         exitCode = 0;
      }

      System.exit(exitCode);
   }
}
