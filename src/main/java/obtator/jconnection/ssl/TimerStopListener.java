package obtator.jconnection.ssl;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Timer;

/**
 * Stops the dialog's timeout once the dialog closed.
 */
class TimerStopListener extends WindowAdapter {
   final SslErrorDialog dialog;
   final Timer timer;

   TimerStopListener(SslErrorDialog dialog, Timer timer) {
      this.dialog = dialog;
      this.timer = timer;
   }

   @Override
   public void windowClosed(WindowEvent e) {
      this.timer.stop();
      this.dialog.removeWindowListener(this);
   }
}
