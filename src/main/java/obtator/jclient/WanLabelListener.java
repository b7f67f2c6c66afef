package obtator.jclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the label of a finished WAN check closes the check.
 */
class WanLabelListener extends MouseAdapter {
    final WanLoginChecker checker;

    WanLabelListener(WanLoginChecker checker) {
        this.checker = checker;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        WanLoginChecker.finishCheckOf(checker);
    }
}
