package feature.selector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jcolumn.Column;
import jcolumn.ColumnKey;
import jcolumn.ColumnLayout;
import jcolumn.Layout;

import jtable.row.JtsTableLayout;

/**
 * Maps column keys to the features the columns require, and hides the columns of features that
 * are switched off.
 */
public class ColumnKeyMapper {

    private final Map<Integer, SelectorFeature> mappings = new ConcurrentHashMap<Integer, SelectorFeature>();

    public void addMapping(int columnKey, SelectorFeature feature) {
        mappings.put(columnKey, feature);
    }

    /**
     * @return the feature the column requires, null if it requires none
     */
    public SelectorFeature getSelector(ColumnKey key) {
        return key == null ? null : mappings.get(key.getId());
    }

    /**
     * @return true if the column requires a feature that is switched off
     */
    public boolean isHidden(FeatureSelector host, ColumnKey key) {
        SelectorFeature feature = getSelector(key);
        return feature != null && !host.isEnabled(feature);
    }

    public boolean isSelectable(FeatureSelector host, ColumnKey key) {
        return !isHidden(host, key);
    }

    /**
     * Hides the columns whose feature is switched off.
     */
    public void refresh(FeatureSelector host, Iterable<?> columns) {
        if (columns == null) {
            return;
        }
        for (Object item : columns) {
            if (item instanceof Column && isHidden(host, ((Column) item).getKey())) {
                ((Column) item).setShown(false);
            }
        }
    }

    public void applyToLayout(FeatureSelector host, Layout layout) {
        refresh(host, layout.getShownColumns());
    }

    public void applyToTable(FeatureSelector host, ColumnLayout table) {
        if (table != null) {
            refresh(host, table.getColumns());
        }
    }

    /**
     * A feature switched off hides the shown columns of the layout that require it.
     */
    public void handleLayoutEvent(Layout layout, FeatureSelectionEvent event) {
        hideColumns(layout.getShownColumns(), event);
    }

    public void handleTableEvent(JtsTableLayout table, FeatureSelectionEvent event) {
        hideColumns(table.getColumns(), event);
    }

    private void hideColumns(Iterable<?> columns, FeatureSelectionEvent event) {
        if (columns == null || event.getType() != FeatureSelectionEvent.DESELECTED) {
            return;
        }
        for (Object item : columns) {
            if (item instanceof Column && event.getKey() == getSelector(((Column) item).getKey())) {
                ((Column) item).setShown(false);
            }
        }
    }
}
