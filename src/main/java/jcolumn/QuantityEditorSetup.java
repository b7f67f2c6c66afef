/*
 * Runnable that gives a quantity column its editor. It creates a quantity text field, attaches a
 * listener tied to this task and the column, then installs a cell editor that wraps the field.
 */
package jcolumn;

import veldaren.JTSCellEditor;
import veldaren.QuantityTextField;

class QuantityEditorSetup implements Runnable {
    final FxQuantityColumn column;

    @Override
    public void run() {
        FxQuantityColumn.setQuantityField
            (column, new QuantityTextField(new veldaren.QuantityFormat()));
        FxQuantityColumn.setFieldListener(column, new QuantityFieldListener(this, column));
        // Reads the field back from the column, so this step has to come after setQuantityField.
        column.setCellEditor(new JTSCellEditor((FxQuantityColumn.getQuantityField(column))));
    }

    QuantityEditorSetup(FxQuantityColumn fxquantitycolumn) {
        column = fxquantitycolumn;
    }
}
