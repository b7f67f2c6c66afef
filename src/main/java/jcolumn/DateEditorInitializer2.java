package jcolumn;

import veldaren.JTSDateCellEditor;

class DateEditorInitializer2 implements Runnable {
   DateEditorInitializer2(DateTimeColumn column) {
      this.column = column;
   }

   public void run() {
      // Each run builds a new editor, replacing any the column held.
      column.dateEditor = JTSDateCellEditor.newDateTimeEditorInstance();
   }

   final DateTimeColumn column;
}
