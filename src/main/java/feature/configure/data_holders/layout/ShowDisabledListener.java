package feature.configure.data_holders.layout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The show disabled button of a column selector: it shows or hides the disabled columns.
 */
class ShowDisabledListener implements ActionListener {

    final ColumnSelectorPanel owner;

    ShowDisabledListener(ColumnSelectorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.onShowDisabled();
    }
}
