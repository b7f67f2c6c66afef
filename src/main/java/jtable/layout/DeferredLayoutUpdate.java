package jtable.layout;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

import jcolumn.Layout;

import jutils.ErrorLog;

/**
 * Refreshes all entries of a {@link LayoutEntrySync} from a layout, deferred to the
 * event dispatch thread.
 * <p>
 * Instances observe the layout and schedule themselves when it changes.
 * </p>
 */
class DeferredLayoutUpdate implements Runnable, Observer {

    /**
     * The layout driving the deferred updates.
     */
    private Layout layout;

    /**
     * The runnable taking care of the deferred execution.
     */
    private final Runnable deferredRun;

    /**
     * The {@link LayoutEntrySync} in scope for the update.
     */
    final LayoutEntrySync owner;

    /**
     * Constructor.
     * <p>
     * 
     * @param owner
     *            The controller for which the action is maintained.
     * @param layout
     *            The layout driving the deferred updates.
     */
    public DeferredLayoutUpdate(LayoutEntrySync owner, Layout layout) {
        this.owner = owner;
        // The deferred runnable is created once and reused, so every invokeLater posts the same
        // instance.
        this.deferredRun = new DeferredLayoutRunnable(this);
        this.layout = layout;
    }

    /**
     * Handler for changes to the observed layout.
     * <p>
     * 
     * @param o
     *            The observable.
     * @param arg
     *            The layout that was changed.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Only notifications naming this exact layout instance schedule work. The observable
        // argument is ignored.
        if (arg == layout) {
            ErrorLog.execute(this);
        }
    }

    /**
     * Runnable entry point for deferred operations.
     */
    @Override
    public void run() {

        // Nothing is done while the owning controller is updating or the layout is adjusting.
        if (LayoutEntrySync.isUpdating(owner))
            return;
        // An adjusting layout suppresses the refresh unless LayoutRowSet.guard is non-zero. A
        // skipped run is not requeued, so a later notification has to trigger the refresh.
        if (LayoutRowSet.guard == 0 && layout.isAdjusting())
            return;
        SwingUtilities.invokeLater(deferredRun);

    }

    public Layout getLayout() {
        return layout;
    }

    static Layout layoutOf(DeferredLayoutUpdate _this) {
        return _this.layout;
    }

}
