/*
 * Creates the column's editor component and stores it through the column's static setter. It then
 * wraps the stored component in a MiscCellEditor that becomes the column's cell editor, so the set
 * must precede the get.
 */
package jcolumn;

import jtable.basic.MiscCellEditor;

class OpenCloseInitTask
    implements Runnable
{

    OpenCloseInitTask(OpenCloseColumn openclosecolumn)
    {
        column = openclosecolumn;
    }

    @Override
    public void run()
    {
        OpenCloseColumn.setEditorComponent(column, OpenCloseColumn.createEditorComponent());
        column.cellEditor = new MiscCellEditor(OpenCloseColumn.getEditorComponent(column), false);
    }

    final OpenCloseColumn column;
}
