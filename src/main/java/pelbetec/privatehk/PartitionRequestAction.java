package pelbetec.privatehk;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

/**
 * Requests the derivatives whose picked column has the picked value, and lists them.
 */
class PartitionRequestAction extends TaggedActionHandler
{
    final PartitionPanel owner;

    PartitionRequestAction(PartitionPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent event) {
        DerivativesPanel panel = this.owner.derivativesPanel;
        DerivativesPanel.derivativeService(panel).requestAll(new OrderController(this), DerivativesPanel.queryContext(panel));
    }
}
