/*
 * Handles Escape in the selector's filter field by clearing its text. While
 * FieldSelectorPanel.initCount is zero, the owning panel refilters, and onEmptyFilterEscape runs
 * only if the field was already empty, so a first Escape clears text and a second one reaches the
 * panel.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.ErrorLog;

class ClearActionListener implements ActionListener {
   final SelectorFilterField searchPanel;
   final FieldSelectorPanel owner;

   ClearActionListener(SelectorFilterField searchPanel, FieldSelectorPanel owner) {
      this.searchPanel = searchPanel;
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      // Read before clearFilter, because afterwards the text is empty in every case.
      boolean searchWasEmpty = ErrorLog.isEmpty(searchPanel.getFilterText());
      searchPanel.clearFilter();
      FieldSelectorPanel targetPanel = searchPanel.owner;
      if (FieldSelectorPanel.initCount == 0) {
         targetPanel.applyFilter();
         if (!searchWasEmpty) {
            return;
         }

         targetPanel = searchPanel.owner;
      }

      targetPanel.onEmptyFilterEscape();
   }
}
