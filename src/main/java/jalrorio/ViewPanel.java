package jalrorio;

import java.awt.event.ActionEvent;

/**
 * The combo's view panel: takes the action events of its controls.
 */
public interface ViewPanel {
   void onAction(ActionEvent e);
}
