package jcolumn;

/**
 * Interface which defines methods to actively control a dialog.
 */
public interface Startable {
    /**
     * Starts this dialog.
     */
    public void start();

    /**
     * Stops this dialog.
     */
    public void stop();

    /**
     * Tells if this object is currently running.
     */
    public boolean isRunning();
}
