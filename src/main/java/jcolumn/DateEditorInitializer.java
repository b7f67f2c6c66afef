/*
 * A Runnable that, when run, gives the held ExpireDateColumn a newly created JTSDateCellEditor
 * date editor.
 */
package jcolumn;

import veldaren.JTSDateCellEditor;

class DateEditorInitializer implements Runnable {
   final ExpireDateColumn column;
   
   DateEditorInitializer(ExpireDateColumn column) {
      this.column = column;
   }

   @Override
   public void run() {
       column.setDateEditor(JTSDateCellEditor.newDateEditorInstance());
   }
}
