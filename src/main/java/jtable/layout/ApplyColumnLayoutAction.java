package jtable.layout;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Applies the column layout to the dialog's table and closes the dialog.
 */
class ApplyColumnLayoutAction extends AbstractAction {

    final ColumnLayoutDialog owner;

    ApplyColumnLayoutAction(ColumnLayoutDialog owner, String actionText) {
        super(actionText);
        this.owner = owner;
    }

    /**
     * Invoked when an action occurs.
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        // The visitor applies the column layout at table scope to the table's page. The dialog is
        // disposed only after apply returns.
        ColumnLayoutDialog.getLayoutManager(owner).apply(LayoutScope.TABLE,
        ColumnLayoutDialog.getTable(owner).page(), new ApplyLayoutVisitor(this));
        owner.dispose();
    }

}
