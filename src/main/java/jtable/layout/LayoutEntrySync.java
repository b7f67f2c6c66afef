package jtable.layout;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jcolumn.Layout;
import jcolumn.LayoutCallback;

/**
 * Keeps the tables (layout entries) that show layouts in step with them: a changed layout is
 * applied to every table that shows it.
 */
public class LayoutEntrySync {
    private final List<LayoutEntry> entries = new ArrayList<LayoutEntry>();
    private boolean updating;

    /** Registers a table; later changes of its layout are applied to it. */
    public void addEntry(LayoutEntry entry) {
        if (!entries.contains(entry)) {
            entries.add(entry);
            Layout layout = entry.getLayout();
            if (layout != null) {
                layout.addLayoutObserver(new DeferredLayoutUpdate(this, layout));
            }
        }
    }

    public void removeEntry(LayoutEntry entry) {
        entries.remove(entry);
    }

    /** Applies the layout to every table that shows it. */
    public void apply(Layout layout, LayoutCallback callback) {
        SwingUtilities.invokeLater(new LayoutApplier(this, layout, null, callback));
    }

    /** Applies the layout to the tables that show it, except the one it came from. */
    public void applyFrom(LayoutEntry source, Layout layout, LayoutCallback callback) {
        SwingUtilities.invokeLater(new FilteredLayoutUpdater(this, source, layout, callback));
    }

    /** Re-applies the layout to every table that shows it. */
    public void refresh(Layout layout, LayoutCallback callback) {
        SwingUtilities.invokeLater(new ColumnLayoutRefresher(this, layout, callback));
    }

    /** Gives one table a column layout. */
    public void applyColumnLayout(LayoutEntry entry, ColumnLayout layout, LayoutCallback callback) {
        SwingUtilities.invokeLater(new ColumnApplier(this, entry, layout, callback));
    }

    /** Visits the layouts in the scope: the given page layout, or the layouts of all tables. */
    public void apply(LayoutScope scope, Layout page, LayoutVisitor visitor) {
        if (scope == LayoutScope.TABLE) {
            if (page != null) {
                visitor.apply(page);
            }
            return;
        }
        List<Layout> done = new ArrayList<Layout>();
        for (LayoutEntry entry : new ArrayList<LayoutEntry>(entries)) {
            Layout layout = entry.getLayout();
            if (layout != null && !done.contains(layout)) {
                done.add(layout);
                visitor.apply(layout);
            }
        }
    }

    static List<LayoutEntry> entriesOf(LayoutEntrySync owner, Layout layout) {
        List<LayoutEntry> result = new ArrayList<LayoutEntry>();
        for (LayoutEntry entry : owner.entries) {
            if (entry.getLayout() == layout) {
                result.add(entry);
            }
        }
        return result;
    }

    /** The registered entry for the same table as the given entry, or the entry itself. */
    static LayoutEntry entryOf(LayoutEntrySync owner, LayoutEntry entry) {
        if (entry == null) {
            return null;
        }
        for (LayoutEntry registered : owner.entries) {
            if (registered == entry || (entry.getTable() != null && registered.getTable() == entry.getTable())) {
                return registered;
            }
        }
        return entry;
    }

    static boolean isUpdating(LayoutEntrySync owner) {
        return owner.updating;
    }

    /** Gives the entry the layout and refreshes it; source is the entry the change came from. */
    static void applyEntry(LayoutEntrySync owner, LayoutEntry entry, LayoutEntry source, Layout layout, LayoutCallback callback) {
        owner.updating = true;
        try {
            entry.updateLayout(layout);
            entry.refresh();
        } finally {
            owner.updating = false;
        }
        if (callback != null) {
            callback.layoutApplied(layout);
        }
    }

    static void applyColumn(LayoutEntrySync owner, LayoutEntry entry, ColumnLayout layout, LayoutCallback callback) {
        owner.updating = true;
        try {
            entry.setLayout(layout);
            if (entry.getTable() != null) {
                entry.getTable().columnLayout(layout);
            }
        } finally {
            owner.updating = false;
        }
        if (callback != null) {
            callback.layoutApplied(layout);
        }
    }

    /** Tells the tables that show the column layout to rebuild their columns. */
    static void refreshColumnLayout(LayoutEntrySync owner, Layout layout) {
        for (LayoutEntry entry : entriesOf(owner, layout)) {
            if (entry.getTable() != null) {
                entry.getTable().columnLayout(layout);
            }
        }
    }

    static void refreshLayout(LayoutEntrySync owner, Layout layout) {
        for (LayoutEntry entry : entriesOf(owner, layout)) {
            entry.updateLayout(layout);
            entry.refresh();
        }
    }
}
