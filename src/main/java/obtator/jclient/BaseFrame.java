/*
 * Base frame whose showing and raising go through the WindowCoordinator singleton, while
 * setReadOnly and closeWindow reach the plain JFrame versions (setVisible and toFront).
 * setInputEnabled forwards to setReadOnly, so it shows or hides the frame. reloadState hands the
 * frame's single refreshTask to WindowCoordinator.schedule.
 */
package obtator.jclient;

import javax.swing.JFrame;

import obtator.jutils.WindowCoordinator;

public abstract class BaseFrame extends JFrame implements MainWindow {

    @Override
    public boolean isConnected() {
        return true;
    }

    public BaseFrame() {}

    public BaseFrame(String title) {
        super(title);
    }

    @Override
    public final void setInputEnabled(boolean enabled) {
        setReadOnly(enabled);
    }

    @Override
    public final void reloadState() {
        WindowCoordinator.schedule(this, refreshTask);
    }

    @Override
    public void setVisible(boolean visible) {
        WindowCoordinator.getInstance().setVisible((MainWindow) this, visible);
    }

    @Override
    public void toFront() {
        WindowCoordinator.getInstance().toFront((MainWindow) this);
    }

    @Override
    public void setReadOnly(boolean enabled) {
        super.setVisible(enabled);
    }

    @Override
    public void closeWindow() {
        super.toFront();
    }

    /**
     * Created once per frame with this frame as owner, so every reloadState call schedules the
     * same instance.
     */
    private final Runnable refreshTask = new RefreshTask(this);

    /** Shared control-flow counter; the regular code paths run while it is 0. */
    public static int phaseCounter;
}
