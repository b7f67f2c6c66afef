/*
 * Wraps an ActionListener as a TaggedActionHandler described by an ActionDescriptor; onAction
 * forwards each event unchanged, and the panel given at construction stays in a package-visible
 * field.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trader.action.TaggedActionHandler;
import veldaren.plaf.buttons.ActionButtonPanel;
import trader.common.ActionDescriptor;

class ListenerAction extends TaggedActionHandler {
   final ActionListener listener;
   final ActionButtonPanel panel;

   ListenerAction(ActionButtonPanel panel, ActionDescriptor descriptor, ActionListener listener) {
      super(descriptor);
      this.panel = panel;
      this.listener = listener;
   }

   public void onAction(ActionEvent event) {
      this.listener.actionPerformed(event);
   }
}
