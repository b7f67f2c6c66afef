package obtator.trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

/**
 * An action that passes its events to a listener.
 */
class ListenerActionAdapter extends AbstractAction {
    final ActionListener listener;

    ListenerActionAdapter(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        listener.actionPerformed(e);
    }
}
