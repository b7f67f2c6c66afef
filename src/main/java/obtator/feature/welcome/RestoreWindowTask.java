/*
 * Restores an iconified splash frame and raises it. When WelcomeStatus.branchFlag is zero, it acts
 * only on an iconified splash. It sets the splash to NORMAL unless its parent frame is itself
 * iconified, and then calls toFront.
 */
package obtator.feature.welcome;

import java.awt.Frame;
import javax.swing.JFrame;

class RestoreWindowTask implements Runnable {
    final SplashFrame frame;

    RestoreWindowTask(SplashFrame frameArg) {
        this.frame = frameArg;
    }

    @Override // java.lang.Runnable
    public void run() {
        int flag = WelcomeStatus.branchFlag;
        JFrame parent = this.frame;
        SplashFrame splashFrame;
        if (flag == 0) {
            // Only an iconified splash is restored
            if (parent.getExtendedState() != Frame.ICONIFIED) {
                return;
            }
            splashFrame = this.frame;
            if (flag != 0) {
                splashFrame.toFront();
                return;
            }
            // The parent frame decides the next step, and with no parent the splash is set to
            // NORMAL.
            parent = SplashFrame.getParentFrame(splashFrame);
        }
        if (parent != null) {
            splashFrame = this.frame;
            if (flag == 0) {
                // While the parent is still iconified, the splash keeps its iconified state and
                // toFront is not called, so it is not raised above an iconified parent.
                if (SplashFrame.getParentFrame(splashFrame).getExtendedState() == Frame.ICONIFIED) {
                    return;
                }
                this.frame.setExtendedState(Frame.NORMAL);
                splashFrame = this.frame;
            }
        } else {
            this.frame.setExtendedState(Frame.NORMAL);
            splashFrame = this.frame;
        }
        // Raising comes after the state change, so a window just set to NORMAL also comes to the
        // front instead of staying behind other windows.
        splashFrame.toFront();
    }
}
