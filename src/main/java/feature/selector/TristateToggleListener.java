package feature.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * After a click toggled the wrapped model, takes the state from it, so a click on a partial box
 * selects it.
 */
class TristateToggleListener implements ActionListener {

    final TristateCheckBox owner;

    TristateToggleListener(TristateCheckBox owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        TristateButtonModel model = TristateCheckBox.modelOf(owner);
        TristateButtonModel.applyState(model, model.isSelected() ? TristateCheckBox.State.SELECTED : TristateCheckBox.State.NOT_SELECTED);
    }
}
