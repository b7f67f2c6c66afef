package feature.selector;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import jclient.AppContext;

import jcolumn.BaseColumnSpec;
import jcolumn.Column;
import jcolumn.ColumnKey;
import jcolumn.ColumnLayout;
import jcolumn.Columns;
import jcolumn.Layout;
import jcolumn.OrderColumns;
import jcolumn.TickerColumns;

import jtable.row.JtsTableLayout;

import pelbetec.HotkeyMenuAction;

/**
 * Tracks the layouts and tables whose columns depend on the selected
 * features.
 *
 */
public class SelectorManager implements SelectionCallback {

    /**
     * Mapping of column key to required feature
     *
     */
    private final ColumnKeyMapper columnFilter = new ColumnKeyMapper();

    /**
     * Mapping of primary table column key to required feature.
     *
     */
    private final ColumnKeyMapper primaryTableFilter = new ColumnKeyMapper();

    /**
     * Mapping of secondary table column key to required feature.
     *
     */
    private final ColumnKeyMapper secondaryTableFilter = new ColumnKeyMapper();

    /**
     * Mapping of third table column key to required feature.
     *
     */
    private final ColumnKeyMapper thirdTableFilter = new ColumnKeyMapper();

    /**
     * Mapping of fourth table column key to required feature.
     *
     */
    private final ColumnKeyMapper fourthTableFilter = new ColumnKeyMapper();

    /**
     * Mapping of fifth table column key to required feature.
     *
     */
    private final ColumnKeyMapper fifthTableFilter = new ColumnKeyMapper();

    /**
     * Mapping of sixth table column key to required feature.
     *
     */
    private final ColumnKeyMapper sixthTableFilter = new ColumnKeyMapper();

    /**
     * Synchronized list of the registered layouts.
     */
    private final List<Layout> layouts = Collections.synchronizedList(new ArrayList<Layout>());

    /**
     * Selection state that every filter call reads. It is set once in the constructor and never
     * changes.
     */
    private final FeatureSelector host;

    private AppContext client() {
        return host.getContext();
    }

    /**
     * Primary table for the {@link #primaryTableFilter}
     */
    private JtsTableLayout primaryTable;

    /**
     * Secondary table for the {@link #secondaryTableFilter}
     */
    private JtsTableLayout secondaryTable;

    /**
     * Third Table for the {@link #thirdTableFilter}
     *
     */
    private JtsTableLayout thirdTable;

    /**
     * Fourth Table for the {@link #fourthTableFilter}
     *
     */
    private JtsTableLayout fourthTable;

    /**
     * Fifth Table for the {@link #fifthTableFilter}
     *
     */
    private JtsTableLayout fifthTable;

    /**
     * Sixth Table for the {@link #sixthTableFilter}
     *
     */
    private JtsTableLayout sixthTable;

    private final PropertyChangeListener changeListener;

    /**
     * Construct and initialize.
     *
     * @param host FeatureSelector that holds the current selection state.
     */
    public SelectorManager(FeatureSelector host) {
        // The listener only holds this manager here. It is registered with the settings events in
        // registerListeners, not in the constructor.
        changeListener = new FundamentalsChangeListener(this);
        this.host = host;
        // host must be assigned above, because client() reads it for the configuration observer on
        // the next line.
        host.addSelectionCallback(this);
        client().addConfigurationObserver("Configuration", new ConfigurationListener(this));
    }

    /**
     * Registers the settings listener and the column key to feature mappings.
     */
    public void registerListeners() {
        // The mappings below must be in place before any layout or table is filtered. Until this
        // runs, columnFilter maps no keys.
        client().getSettingsEvents().addPropertyChangeListener(changeListener);
        // Several keys share one feature. For example, 530 to 535 all require COLUMN_530_FEATURE,
        // so that one feature decides six columns.
        columnFilter.addMapping(12, FeatureKey.COLUMN_12_FEATURE);
        columnFilter.addMapping(11, FeatureKey.COLUMN_11_FEATURE);
        columnFilter.addMapping(10, FeatureKey.COLUMN_10_FEATURE);
        columnFilter.addMapping(13, FeatureKey.MULTI_COLUMN_FEATURE);
        columnFilter.addMapping(396, FeatureKey.MULTI_COLUMN_FEATURE);
        columnFilter.addMapping(3160, FeatureKey.COLUMN_3160_FEATURE);
        columnFilter.addMapping(3170, FeatureKey.COLUMN_3160_FEATURE);
        columnFilter.addMapping(530, FeatureKey.COLUMN_530_FEATURE);
        columnFilter.addMapping(531, FeatureKey.COLUMN_530_FEATURE);
        columnFilter.addMapping(532, FeatureKey.COLUMN_530_FEATURE);
        columnFilter.addMapping(534, FeatureKey.COLUMN_530_FEATURE);
        columnFilter.addMapping(533, FeatureKey.COLUMN_530_FEATURE);
        columnFilter.addMapping(535, FeatureKey.COLUMN_530_FEATURE);
        columnFilter.addMapping(75, FeatureKey.COLUMN_75_FEATURE);
        columnFilter.addMapping(3110, FeatureKey.COLUMN_3110_FEATURE);
        columnFilter.addMapping(3120, FeatureKey.COLUMN_3110_FEATURE);
        columnFilter.addMapping(3100, FeatureKey.COLUMN_3100_FEATURE);
        columnFilter.addMapping(3460, FeatureKey.COLUMN_3460_FEATURE);
        columnFilter.addMapping(3350, FeatureKey.MULTI_COLUMN_FEATURE);
        columnFilter.addMapping(3260, FeatureKey.COLUMN_3260_FEATURE);
        columnFilter.addMapping(3240, FeatureKey.COLUMN_3240_FEATURE);
        columnFilter.addMapping(3265, FeatureKey.COLUMN_3265_FEATURE);

        // Each table has its own mapper, so the same key (7 here, in the fourth and fifth filters
        // too) maps per table. The secondary, third and sixth filters get no mappings.
        primaryTableFilter.addMapping(9, FeatureKey.TABLE_COLUMN_FEATURE);
        primaryTableFilter.addMapping(10, FeatureKey.TABLE_COLUMN_FEATURE);
        primaryTableFilter.addMapping(7, FeatureKey.TABLE_COLUMN_FEATURE);

        fourthTableFilter.addMapping(7, FeatureKey.TABLE_COLUMN_FEATURE);
        fourthTableFilter.addMapping(6, FeatureKey.TABLE_COLUMN_FEATURE);

        fifthTableFilter.addMapping(7, FeatureKey.TABLE_COLUMN_FEATURE);
        fifthTableFilter.addMapping(6, FeatureKey.TABLE_COLUMN_FEATURE);

        // The shared default ticker and order column sets use columnFilter as their key mapper.
        TickerColumns.DEFAULT.setKeyMapper(columnFilter);
        OrderColumns.DEFAULT.setKeyMapper(columnFilter);
    }

    /**
     * Add the layout to the dependencies. Determines all of the dynamic
     * requirements of the visibility of the showing columns.
     *
     * @param layout Any layout that uses at least one of the
     * {@link #columnFilter} column keys.
     */
    public void addLayout(Layout layout) {
        // Layouts without feature columns are never tracked. removeLayout applies the same test,
        // so adding and removing stay symmetric.
        if (!layout.hasFeatureColumns()) {
            return;
        }

        // This runs before the duplicate check, so a customized header is reset on every call
        // while the header feature is off, even for an already tracked layout.
        if (!host.isEnabled(FeatureKey.LAYOUT_HEADER_FEATURE) && layout.isCustomized()) {
            layout.getHeader().reset();
        }

        // A tracked layout is not added twice and does not re-enable its spec feature.
        if (layouts.contains(layout)) {
            return;
        }
        // A layout with one of the base spec keys switches on the matching feature before its
        // columns are filtered against the selection.
        if (layout.getKey().equals(BaseColumnSpec.PRIMARY_SPEC.getKey())) {
            host.enable(FeatureKey.MULTI_COLUMN_FEATURE);
        } else if (layout.getKey().equals(BaseColumnSpec.SECONDARY_SPEC.getKey())) {
            host.enable(FeatureKey.SECONDARY_SPEC_FEATURE);
        }
        if (layout.getKey().equals(BaseColumnSpec.TERTIARY_SPEC.getKey())) {
            host.enable(FeatureKey.TERTIARY_SPEC_FEATURE);
        }
        layouts.add(layout);
        columnFilter.applyToLayout(host, layout);
    }

    /**
     * Filter the columns progressively, using the filtering structures in this
     * object.
     *
     * @param columns Column collection in prioritized order
     * @return Filtered columns in the same order as given
     */
    public Columns filterColumns(Iterable<? extends Column> columns) {
        // Builds a new collection and leaves the input untouched. removeHiddenColumns instead
        // edits its argument in place.
        Columns result = new Columns();
        for (Column column : columns) {
            boolean filtered = columnFilter.isHidden(host, column.getKey());
            if (!filtered) {
                result.add(column);
            }
        }
        return result;
    }

    /**
     * Removes hidden columns from the given collection in place. The removal goes through the
     * iterator while walking it.
     */
    public void removeHiddenColumns(Columns columns) {
        Iterator<Column> iterator = columns.iterator();
        while(iterator.hasNext()) {
            Column column = iterator.next();
            boolean filered = columnFilter.isHidden(host, column.getKey());
            if(filered) {
                iterator.remove();
            }
        }
    }

    /**
     * Remove the layout from the known working sets.
     *
     * @param layout layout removed presumably from the list of products that
     * require any columns keys of {@link #columnFilter}.
     */
    public void removeLayout(Layout layout) {
        if (!layout.hasFeatureColumns()) {
            return;
        }
        layouts.remove(layout);
    }

    /**
     * Setting the same table again skips reapplying the filter. The table must also be a
     * ColumnLayout, or the cast throws ClassCastException.
     */
    public void setPrimaryTable(JtsTableLayout table) {
        if (primaryTable == table) {
            return;
        }
        primaryTable = table;
        primaryTableFilter.applyToTable(host, (ColumnLayout) primaryTable);
    }

    public void setSecondaryTable(JtsTableLayout secondaryTable) {
        if (this.secondaryTable == secondaryTable) {
            return;
        }
        this.secondaryTable = secondaryTable;
        secondaryTableFilter.applyToTable(host, (ColumnLayout) this.secondaryTable);
    }

    public void setThirdTable(JtsTableLayout thirdTable) {
        if (this.thirdTable == thirdTable) {
            return;
        }
        this.thirdTable = thirdTable;
        thirdTableFilter.applyToTable(host, (ColumnLayout) this.thirdTable);
    }

    public void setFourthTable(JtsTableLayout fourthTable) {
        if (this.fourthTable == fourthTable) {
            return;
        }
        this.fourthTable = fourthTable;
        fourthTableFilter.applyToTable(host, (ColumnLayout) this.fourthTable);
    }

    public void setFifthTable(JtsTableLayout fifthTable) {
        if (this.fifthTable == fifthTable) {
            return;
        }
        this.fifthTable = fifthTable;
        fifthTableFilter.applyToTable(host, (ColumnLayout) this.fifthTable);
    }

    public void setSixthTable(JtsTableLayout sixthTable) {
        if (this.sixthTable == sixthTable) {
            return;
        }
        this.sixthTable = sixthTable;
        sixthTableFilter.applyToTable(host, (ColumnLayout) this.sixthTable);
    }

    /**
     * The handler names do not follow the table order. The tertiary handler gets the fourth
     * table's filter, and the quaternary handler gets the sixth's.
     */
    public SelectionHandler createPrimaryHandler() {
        return new PrimarySelectionHandler(this, null, primaryTableFilter);
    }

    public SelectionHandler createSecondaryHandler() {
        return new SelectionHandler(this, null, secondaryTableFilter);
    }

    public SelectionHandler createTertiaryHandler() {
        return new FourthSelectionHandler(this, null, fourthTableFilter);
    }

    public SelectionHandler createQuaternaryHandler() {
        return new SelectionHandler(this, null, sixthTableFilter);
    }

    /**
     * Passes a selection event to the layouts and tables so they can alter
     * the hidden or shown status of any required features. Events of type
     * 1004 are ignored.
     *
     * @param e Event indicating some column extended selection action occurred
     */
    @Override
    public void onSelectionEvent(FeatureSelectionEvent e) {
        if (e.getType() == 1004) {
            return;
        }
        // The snapshot is taken under the synchronized list's lock, so layouts added or removed
        // during handling do not disturb the loop.
        Layout[] allProperties = layouts.toArray(new Layout[layouts.size()]);
        for (Layout layout : allProperties) {
            columnFilter.handleLayoutEvent(layout, e);
        }
        // Only the primary, third, fourth and sixth tables receive events here.
        if (primaryTable != null) {
            primaryTableFilter.handleTableEvent(primaryTable, e);
        }
        if (thirdTable != null) {
            thirdTableFilter.handleTableEvent(thirdTable, e);
        }
        if (fourthTable != null) {
            fourthTableFilter.handleTableEvent(fourthTable, e);
        }
        if (sixthTable == null) {
            return;
        }
        sixthTableFilter.handleTableEvent(sixthTable, e);
    }

    /**
     * Recheck all layouts.
     */
    public void refreshFundamentals() {
        // This iterates a snapshot for the same reason as onSelectionEvent.
        Layout[] allProperties = layouts.toArray(new Layout[layouts.size()]);
        for (Layout layout : allProperties) {
            // Each load gets a fresh ColumnFilterLayout bound to this manager.
            client().getUi().getLayoutLoader().load(layout, new ColumnFilterLayout(this));
        }
    }

    /**
     * Answer whether the column is visible, based on its dependencies and the
     * current selection state.
     *
     * @param column Column of a layout that may be shown for a feature.
     * @return True if the dependencies require the column visible.
     */
    public boolean isColumnVisible(Column column) {
        // A column that is not showable stays hidden whatever features are enabled.
        if (!column.isShowable()) {
            return false;
        }
        return !columnFilter.isHidden(host, column.getKey());
    }

    /**
     * Answer whether the column is selectable based on dependencies and the
     * current selection state.
     *
     * @param column Column of a layout that may be shown for a feature.
     * @return True if the dependencies allow the column to be selectable.
     */
    public boolean isColumnSelectable(Column column) {
        // Always-selectable columns skip the feature check entirely.
        if (!column.isAlwaysSelectable()) {
            if (!columnFilter.isSelectable(host, column.getKey())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Apply the filter to the columns of all layouts and tables.
     */
    public void refreshTables() {
        // Both the shown and the available lists are refreshed, so the chooser and the display
        // agree.
        Layout[] allLayouts = layouts.toArray(new Layout[layouts.size()]);
        for (Layout layout : allLayouts) {
            columnFilter.refresh(host, layout.getShownColumns());
            columnFilter.refresh(host, layout.getAvailableColumns());
        }
        if (primaryTable != null) {
            primaryTableFilter.refresh(host, primaryTable.getColumns());
        }
        if (secondaryTable != null) {
            secondaryTableFilter.refresh(host, secondaryTable.getColumns());
        }
        if (thirdTable != null) {
            thirdTableFilter.refresh(host, thirdTable.getColumns());
        }
        if (fourthTable != null) {
            fourthTableFilter.refresh(host, fourthTable.getColumns());
        }
        if (fifthTable != null) {
            fifthTableFilter.refresh(host, fifthTable.getColumns());
        }
        if (sixthTable == null) {
            return;
        }
        sixthTableFilter.refresh(host, sixthTable.getColumns());
    }

    /**
     * Returns the selector mapped to the given key.
     *
     * @param key column key
     * @return Selector responsible for the given key
     */
    public SelectorFeature resolveSelection(ColumnKey key) {
        // Only the general column mapping is consulted, never the table filters.
        return columnFilter.getSelector(key);
    }

    /**
     * Shows each item of the popup only while the feature of its hotkey action is enabled, until
     * the holder is destroyed.
     */
    public void registerPopup(MenuElement popup, CompositeDestroyable holder) {
        registerMenuElement(popup, holder);
    }

    /**
     * Shows each item under the element only while the feature of its hotkey action is enabled,
     * until the holder is destroyed.
     */
    public void registerMenuElement(final MenuElement element, CompositeDestroyable holder) {
        final SelectionCallback callback = new SelectionCallback() {
            @Override
            public void onSelectionEvent(FeatureSelectionEvent event) {
                updateVisibility(element);
            }
        };
        host.addSelectionCallback(callback);
        holder.addListener(() -> host.removeSelectionCallback(callback));
        updateVisibility(element);
    }

    private void updateVisibility(MenuElement element) {
        for (MenuElement child : element.getSubElements()) {
            Component item = child.getComponent();
            Object action = item instanceof JMenuItem ? ((JMenuItem) item).getAction() : null;
            HotkeyMenuAction menuAction = item instanceof HotkeyMenuAction ? (HotkeyMenuAction) item
                : action instanceof HotkeyMenuAction ? (HotkeyMenuAction) action : null;
            if (menuAction != null && menuAction.getHotkeyAction() != null) {
                SelectorFeature feature = menuAction.getHotkeyAction().getSelector();
                item.setVisible(feature == null || host.isEnabled(feature));
            }
            updateVisibility(child);
        }
    }

    /**
     * Lets package classes reach the host without a public getter.
     */
    static FeatureSelector getHost(SelectorManager manager) {
        return manager.host;
    }
}
