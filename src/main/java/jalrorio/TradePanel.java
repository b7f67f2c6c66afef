package jalrorio;

import java.awt.event.ActionEvent;

/**
 * The combo's trade panel: takes the action events of its buttons.
 */
public interface TradePanel {
   void onAction(ActionEvent e);
}
