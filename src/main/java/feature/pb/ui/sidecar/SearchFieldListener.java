/*
 * Watches a template name field's document. For each removal, insertion or attribute change, it
 * defers the work by scheduling a matching task through ErrorLog.invokeLater instead of acting
 * inside the callback.
 */
package feature.pb.ui.sidecar;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jutils.ErrorLog;

class SearchFieldListener implements DocumentListener {
   final TemplateNameField owner;

   SearchFieldListener(TemplateNameField owner) {
      this.owner = owner;
   }

   @Override
   public void removeUpdate(DocumentEvent docEvent) {
      ErrorLog.invokeLater(new RemoveUpdateTask(this));
   }

   @Override
   public void insertUpdate(DocumentEvent docEvent) {
      ErrorLog.invokeLater(new InsertUpdateTask(this));
   }

   @Override
   public void changedUpdate(DocumentEvent docEvent) {
      ErrorLog.invokeLater(new ChangeUpdateTask(this));
   }
}
