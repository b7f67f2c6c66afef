package feature.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to SelectorPanelBase, then updates ColorButtonRow once it has been handled.
 */
class ActionHandler implements ActionListener {

    final ColorButtonRow owner;
    
    ActionHandler(ColorButtonRow owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SelectorPanelBase.handleAction(e);
        ColorButtonRow.update();
    }
}
