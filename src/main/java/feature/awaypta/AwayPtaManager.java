/*
 * Holds at most one AwayPtaFrame, built lazily on the first selection and dropped by clearFrame
 * when the frame is destroyed. A selection creates the frame if needed, schedules bringing it
 * forward on the event thread, and refreshes its rows; refresh does nothing while no frame exists.
 */
package feature.awaypta;

import java.awt.event.WindowListener;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionEvent;

import trader.common.factory.BaseWindowPanel;
import trader.common.factory.Hibernatable;
import trader.common.tag.TimeTagLabels;

/**Creates and shows the away PTA trades frame.
 */
public class AwayPtaManager extends BaseWindowPanel {

    private AwayPtaFrame frame;
    private final WindowListener windowListener= new AwayPtaWindowListener( this);

    public AwayPtaManager( AppContext client) {
        super( client, TimeTagLabels.AWAY_PTA_TITLE.toString() );
    }

    @Override public Hibernatable getComponent() {
        return frame;
    }

    public void clearFrame() {
        frame= null;
    }

    /**
     * Expects a frame to exist: shows it if hidden, pins it always on top, then raises it.
     */
    public void bringToFront() {
        if (AwayPtaFrame.guard == 0) {
            if (!this.frame.isVisible() ) {
                this.frame.setVisible( true);
            }
            this.frame.setAlwaysOnTop( true);
        }

        this.frame.toFront();
    }

    @Override public void onSelection(SelectionEvent event) {
        if (AwayPtaFrame.guard == 0) {
            if (this.frame == null) {
                this.frame= new AwayPtaFrame();
                this.frame.addWindowListener( windowListener);
            }

            showFrameLater();
        }

        // A newly built frame is refreshed again here, rebuilding the rows its constructor already
        // built.
        refresh();
    }

    /**
     * Opens the frame as a selection in the window group of sel does.
     */
    @Override public void show(Selection sel) {
        onSelection(new SelectionEvent(sel.getWindowGroup(), null));
    }

    private void showFrameLater() {
        // invokeLater runs the task on the event thread after the events already queued.
        SwingUtilities.invokeLater( new AwayPtaBringToFrontTask( this));
    }


    public void refresh() {
        if (AwayPtaFrame.guard == 0) {
            if (this.frame == null) { return; }
        }

        this.frame.refresh();
    }

    static void showFrameLaterOf(AwayPtaManager manager) {
        manager.showFrameLater();
    }

}
