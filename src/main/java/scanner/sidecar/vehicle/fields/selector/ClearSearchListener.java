/*
 * Action for the clear button made in SelectorFilterField.createClearButton; each click empties
 * the field's text through clearFilter.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearSearchListener implements ActionListener {
   final SelectorFilterField searchPanel;

   ClearSearchListener(SelectorFilterField searchPanel) {
      this.searchPanel = searchPanel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      searchPanel.clearFilter();
   }
}
