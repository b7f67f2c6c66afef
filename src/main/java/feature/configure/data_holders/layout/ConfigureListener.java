package feature.configure.data_holders.layout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The configure button of a column selector: it opens the colour dialog of the selected column.
 */
class ConfigureListener implements ActionListener {

    final ColumnSelectorPanel owner;

    ConfigureListener(ColumnSelectorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.onConfigure();
    }
}
