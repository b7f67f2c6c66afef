/*
 * Task that, when run, gives the date-time column a newly created date-time cell editor.
 */
package jcolumn;

import veldaren.JTSDateCellEditor;

class DateTimeEditorInitializer implements Runnable {
   DateTimeEditorInitializer(DateTimeColumn column) {
      this.column = column;
   }

   public void run() {
      column.dateEditor = JTSDateCellEditor.newDateTimeEditorInstance();
   }

   final DateTimeColumn column;
}
