package cybezo.settings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the colors again in the panel whenever they change.
 */
class ColorsListener implements ChangeListener {
    final TimeSalesColorsPanel owner;

    ColorsListener(TimeSalesColorsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.refresh();
    }
}
