package feature.lineup;

import jclient.AppFrame;

/**
 * Puts a lineup window to sleep and wakes it: a sleeping window is hidden and keeps its state.
 */
class Hibernator {
    private final AppFrame frame;

    Hibernator(AppFrame frame) {
        this.frame = frame;
    }

    void hibernate(boolean hibernate) {
        this.frame.getWindowState().setHibernated(hibernate);
        if (hibernate) {
            this.frame.setVisible(false);
        }
    }
}
