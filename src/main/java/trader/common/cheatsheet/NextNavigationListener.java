package trader.common.cheatsheet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The next button: shows the sheet after the displayed one.
 */
class NextNavigationListener implements ActionListener {

  final CheatSheetSidecarView owner;


  NextNavigationListener(CheatSheetSidecarView view) {
    this.owner = view;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    CheatSheetSidecarView.getModel(owner).navigate(CheatSheetItem.NavigateOptions.NEXT);
  }
}
