package trader.common.cheatsheet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The previous button: shows the sheet before the displayed one.
 */
class PreviousNavigationListener implements ActionListener {

  final CheatSheetSidecarView owner;


  PreviousNavigationListener(CheatSheetSidecarView view) {
    this.owner = view;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    CheatSheetSidecarView.getModel(owner).navigate(CheatSheetItem.NavigateOptions.PREVIOUS);
  }
}
