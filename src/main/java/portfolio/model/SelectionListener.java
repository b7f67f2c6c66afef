/*
 * Copies list selection into AccountRates items. For each index in the event's range it stores
 * whether that row is selected, then asks the panel's controller to update once.
 */
package portfolio.model;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener implements ListSelectionListener {

  final TransferPanel             owner;
  final PositionsTransferWizard target;

  SelectionListener(TransferPanel owner, PositionsTransferWizard target) {
    super();
    this.owner = owner;
    this.target = target;
  }

  @Override
  public void valueChanged(ListSelectionEvent event) {

    if (event.getValueIsAdjusting() && !Builder.flag)
      return;

    // The range spans rows whose state may have changed, so each row's current state is read with
    // isSelectedIndex rather than toggled; entries that are not AccountRates are left alone.
    for (int index = event.getFirstIndex(); index <= event.getLastIndex(); index++) {
      Object value = TransferPanel.getList(owner).getModel().getElementAt(index);
      if (Builder.flag)
        return;

      else if (value instanceof AccountRates)
        AccountRates.setSelected((AccountRates) value, TransferPanel.getList(owner).isSelectedIndex(index));
    }
    owner.getController().update();

  }

}
