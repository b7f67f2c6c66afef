package feature.configure.data_holders.layout;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on a shown column configures it, when the selector offers configuring.
 */
class MouseClickListener extends MouseAdapter {

    final ColumnSelectorPanel owner;

    MouseClickListener(ColumnSelectorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        if (event.getClickCount() == 2 && ColumnSelectorPanel.isConfigureEnabled(owner)) {
            owner.onConfigure();
        }
    }
}
