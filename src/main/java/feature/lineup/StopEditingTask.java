package feature.lineup;

import java.awt.event.WindowEvent;

import javax.swing.table.TableCellEditor;

import veldaren.wintab.EditorTable;

/**
 * Ends the cell editing of the lineup table once its window has lost the focus, so that the edit
 * is kept.
 */
class StopEditingTask implements Runnable {
    final LineupFocusListener listener;
    final WindowEvent event;

    StopEditingTask(LineupFocusListener listener, WindowEvent event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        LineupModel model = LineupPane.modelOf(this.listener.pane);
        if (model == null) {
            return;
        }
        EditorTable table = model.getView().getEditorTable();
        TableCellEditor editor = table.getCellEditor();
        if (editor != null && !editor.stopCellEditing()) {
            editor.cancelCellEditing();
        }
    }
}
