package jalrorio;

import java.awt.event.ActionEvent;

/**
 * The combo's order panel: takes the action events of its controls and tells whether the order
 * it holds can be sent.
 */
public interface OrderPanel {
   void onAction(ActionEvent e);

   boolean isValid();
}
