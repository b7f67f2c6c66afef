package feature.configure.data_holders.layout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The show colours box of a column selector: the shown columns are drawn again.
 */
class ShowColorsListener implements ActionListener {

    final ColumnSelectorPanel owner;

    ShowColorsListener(ColumnSelectorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ColumnSelectorPanel.triggerShowColors(owner);
    }
}
