package feature.activitymonitor.ui;

import jclient.PageModel;

import jcolumn.Layout;

import jtable.layout.TableLayoutMode;

/**
 * The model of an activity monitor table whose rows form a tree (accounts, partitions and their
 * positions).
 */
public abstract class ActivityTable extends PageModel {

    private static final long serialVersionUID = 1L;

    private final Settings m_settings = new Settings();

    protected ActivityTable(Layout layout) {
        super(layout, TableLayoutMode.DEFAULT, true);
        setRows(new ActivityRows());
    }

    @Override
    public ActivityRows getRows() {
        return (ActivityRows) super.getRows();
    }

    public Settings getSettings() {
        return m_settings;
    }

    /** Shows the rows again after rows were placed or taken out. */
    public void refreshView() {
        fireTableDataChanged();
        if (getTable() != null) {
            getTable().repaint();
        }
    }

    /** The state of the table's settings. */
    public final class Settings {

        /** The table takes rows once it has the layout that shows them. */
        public boolean isReady() {
            return getPageLayout() != null;
        }
    }
}
