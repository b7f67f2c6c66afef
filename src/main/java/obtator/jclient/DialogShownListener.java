package obtator.jclient;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Tells the dialog each time it was shown.
 */
class DialogShownListener extends ComponentAdapter {
    final BaseDialog dialog;

    DialogShownListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        BaseDialog.showVisibleOf(dialog);
    }
}
