package ia.altatec.view;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Applies the strike selection as soon as the user has finished changing it.
 */
final class CustomStrikesListener implements ListSelectionListener {
    final CustomStrikesAction action;

    CustomStrikesListener(CustomStrikesAction action) {
        this.action = action;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (!e.getValueIsAdjusting())
            action.run();
    }
}
