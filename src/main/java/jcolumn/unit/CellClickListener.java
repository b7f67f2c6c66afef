package jcolumn.unit;

import veldaren.ClickHandler;

class CellClickListener implements ClickHandler {
    final PriceEditor editor;

    final PriceUnitCell cell;

    CellClickListener(final PriceEditor editor, final PriceUnitCell cell) {
        this.editor = editor;
        this.cell = cell;
    }

    /** A click inside the cell stops editing */
    @Override
    public void clicked() {
        PriceUnitCell.stopEditingOnClick(editor.cell);
    }
}
