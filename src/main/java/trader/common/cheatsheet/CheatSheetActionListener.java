package trader.common.cheatsheet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The more button: opens the links of the sheet.
 */
class CheatSheetActionListener implements ActionListener {

  final CheatSheetSidecarView owner;


  CheatSheetActionListener(CheatSheetSidecarView view) {
    this.owner = view;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    CheatSheetSidecarView.clickMore(owner);
  }
}
