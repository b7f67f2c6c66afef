package feature.lineup;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import veldaren.wintab.grid.GridExecutor;

class LineupFocusListener implements WindowFocusListener {
    final LineupPane pane;

    LineupFocusListener(LineupPane pane) {
        this.pane = pane;
    }

    @Override
    public void windowGainedFocus(WindowEvent e) {

    }

    /**
     * Queues a StopEditingTask on the grid's executor, and does nothing once the model is released. The
     * grid component must be a GridExecutor.
     */
    @Override
    public void windowLostFocus(WindowEvent e) {
        LineupModel gv = LineupPane.modelOf(this.pane);

        if (LineupTheme.state == 0) {
            if (gv == null)
                return;
            gv = LineupPane.modelOf(this.pane);
        }
        ((GridExecutor) gv.getGridComponent()).execute(new StopEditingTask(this, e));
    }
}
