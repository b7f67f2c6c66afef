package feature.lineup;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import veldaren.wintab.EditorTable;
import veldaren.wintab.WinTabComponent;
import veldaren.wintab.grid.GridColumn;
import veldaren.wintab.grid.GridExecutor;

/**
 * The grid of the daily lineup: its alerts table in a scroll pane. Tasks given to it run on the
 * event thread.
 */
public class LineupGrid extends WinTabComponent implements GridExecutor {
    private static final long serialVersionUID = 1L;

    private final GridColumn column;
    private final EditorTable table = new EditorTable();

    LineupGrid(GridColumn column) {
        super(new BorderLayout());
        this.column = column;
        JScrollPane scroll = new JScrollPane(this.table);
        LineupTheme.applyBackground(scroll);
        add(scroll, BorderLayout.CENTER);
        ColumnWidthStore.register(column, this.table);
    }

    public EditorTable getEditorTable() {
        return this.table;
    }

    /** The column set that the grid shows; its layout is saved under it. */
    public GridColumn getGridColumn() {
        return this.column;
    }

    @Override
    public void execute(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeLater(task);
        }
    }
}
