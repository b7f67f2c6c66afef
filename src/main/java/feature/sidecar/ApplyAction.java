/*
 * Listens for a click and, when the model's canAdd accepts this item for the context panel, sets
 * the window container's current content back onto the container and repacks the window.
 */
package feature.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyAction implements ActionListener {

  final SideCarItem item;
  final ItemListPanel context;
  ApplyAction(ItemListPanel context, SideCarItem item) {
    super();
    this.context = context;
    this.item = item;
  }
  @Override
  public void actionPerformed(ActionEvent e) {
    if (this.context.getSideCarModel().canAdd(item, context)) {
      if (ListBaseSidecarWindow.state == 0) {
        // In state 0 a null content is skipped, so nothing is set or packed; other states set and
        // pack without that check.
        if (this.context.getWindow().getContainer().getContent() != null) {
          this.context.getWindow().getContainer().setContent(context.getWindow().getContainer().getContent());
          this.context.getWindow().pack();
        }
      } else {
        this.context.getWindow().getContainer().setContent(context.getWindow().getContainer().getContent());
        this.context.getWindow().pack();
      }

    }
  }

}
