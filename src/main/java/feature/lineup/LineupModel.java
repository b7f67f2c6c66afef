package feature.lineup;

import jclient.AppContext;

import veldaren.wintab.grid.GridColumn;

/**
 * The alerts table of the daily lineup. Its grid is at once the component that shows it, its
 * view and the model of its columns.
 */
public class LineupModel {
    private final LineupGrid grid;

    LineupModel(GridColumn column) {
        this.grid = new LineupGrid(column);
    }

    static AppContext app() {
        return AppContext.getInstance();
    }

    public LineupGrid getGridComponent() {
        return this.grid;
    }

    public LineupGrid getView() {
        return this.grid;
    }

    public LineupGrid getGridModel() {
        return this.grid;
    }
}
