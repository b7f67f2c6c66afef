/*
 * Shows the backtesting template's filter criteria as a grid of columns and stores the chosen
 * columns back into an AdvancedFilter. refresh clears the panel and calls initComponents, then
 * buildLayout. createLayout reads the stored comma-separated tag ids and keeps those found among
 * visibleColumns, which admits only grid columns whose tag ids belong to filters named by the host
 * filter's combo field. createFilters builds the per-column filter store used by
 * SidecarColumnModel, and createFilterPanel wires the grid, that model and a FilterValueListener
 * together. While BacktestingOrderSidecar.layoutSuppressed is set, the loops stop at once and give
 * empty results.
 */
package feature.pb.ui.sidecar;

import feature.font.FontType;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplateProxy;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import jclient.AppContext;

import jcolumn.Columns;
import jcolumn.Layout;
import jcolumn.LayoutFactory;

import veldaren.layout.TableConstraints;
import veldaren.layout.TableLayout;
import veldaren.layout.TableLayoutSpec;
import veldaren.plaf.ThemeColors;

import jutils.ArString;
import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.Column;
import scanner.filter.AbstractFilter;
import scanner.filter.ComboField;
import scanner.filter.ComboValue;
import scanner.filter.FilterHolder;
import scanner.filter.ui.AdvancedFilterEditor;
import scanner.filter.ui.IFilterUI;
import scanner.sidecar.ScannerConfigStore;
import scanner.sidecar.vehicle.ColumnFilterPanel;
import scanner.sidecar.vehicle.FilterGrid;
import scanner.sidecar.vehicle.SidecarFilterOptions;
import trader.common.tag.TimeTagLabels;

public class FilterCriteriaPanel extends ColumnFilterPanel implements AdvancedFilterEditor
{
    /**
     * Ten-pixel margin on every side of the count row built in buildLayout.
     */
    private static final Border emptyBorder2 = BorderFactory.createEmptyBorder(10, 10, 10, 10);

    /**
     * Source of the filter and the FilterHolder that getFilter, getFilterHolder and
     * getAdvancedFilter return.
     */
    private final SidecarFilterOptions host;

    @Override
    protected BacktestingToolTemplateProxy getTemplate()
    {
        // The constructor hands the superclass a BacktestingToolTemplateProxy, so the cast holds
        // for the template this panel was built with.
        return (BacktestingToolTemplateProxy) super.getTemplate();
    }

    /** The template that the panel edits, as {@link #getTemplate}. */
    BacktestingToolTemplateProxy getTemplateProxy()
    {
        return getTemplate();
    }

    @Override
    public AbstractFilter getFilter()
    {
        return host.getFilter();
    }

    /** The template whose filter the scan runs with: the edited one. */
    BacktestingToolTemplateProxy getScanModel()
    {
        return getTemplate();
    }

    public AdvancedFilter getAdvancedFilter()
    {
        return getFilterHolder().getAdvancedFilter();
    }

    public FilterHolder getFilterHolder()
    {
        return host.getFilterBuilder();
    }

    protected BacktestingToolDataManager getDataSource()
    {
        return BacktestingToolDataManager.getInstance();
    }

    public FilterCriteriaPanel(SidecarFilterOptions host, BacktestingToolTemplateProxy templateProxy)
    {
        super(host, templateProxy);
        this.host = host;
        getCountLabel().setText(TimeTagLabels.CRITERIA_COUNT.getText());
        // refresh is called only after host is assigned, because getFilter, getFilterHolder and
        // getAdvancedFilter all go through host.
        refresh();
    }

    /**
     * Activation is ignored; the panel behaves the same whether it is active or not.
     */
    @Override
    public void setActive(boolean activeV)
    {
    }

    @Override
    public void saveTo(AdvancedFilter copyTo)
    {
        // The flag is read once, so the whole save sees a single value.
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        // the selected columns are stored as a comma separated list of tag ids
        StringBuilder sb = new StringBuilder();
        // Example: filter columns with tag ids 12, 40 and 7 give "12,40,7"; a comma is added only
        // before the second and later ids.
        for (Column column : getTemplate().getFilterColumns())
        {
            if (suppressed) break;
            if (!suppressed) {
                if (sb.length() > 0)
                {
                    sb.append(",");
                }
                sb.append(column.getTagId());
            }
            if (!suppressed) continue;
            break;
        }
        // The old entry is removed first, so an empty selection leaves no stale key behind. With
        // the layout suppressed the method returns right after this removal, writing nothing and
        // not applying the holder.
        copyTo.remove("filteringCriteria_no_encode");
        if (suppressed) {
            return;
        }

        // No columns give an empty string, and the key then stays absent.
        if (ErrorLog.isNotEmpty(sb.toString()))
        {
            copyTo.put("filteringCriteria_no_encode", sb.toString());
        }
        // The holder's own state is applied into the same filter after the column list is stored.
        getFilterHolder().apply(copyTo, true);
    }

    @Override
    protected void buildLayout()
    {
        // The grid, a separator and the header/count row are stacked in rows 0, 1 and 2.
        TableLayout layout = new TableLayout(0, 0, 3, 1);
        setLayout(layout);

        TableLayoutSpec tc = layout.getSpec();
        tc.setColumn(1, 8, 100, 1);
        tc.setRow(0, 8, 100, 1);
        tc.setRow(1, 6, 0, 0);
        tc.setRow(2, 3, 0, 0);

        add(getFilterPanel(), new TableConstraints(0, 1, 0, 1));

        JSeparator sep = new JSeparator(SwingConstants.HORIZONTAL);
        sep.setForeground(ThemeColors.getColor("MosaicUIColors.investment.selectorHighlightFg"));
        add(sep, new TableConstraints(1, 1, 0, 1));

        // Header on the left and the count label filling the rest, with the ten-pixel border
        // around both.
        JPanel countPanel = new JPanel(new BorderLayout(5, 5));
        countPanel.setOpaque(false);
        countPanel.setBorder(emptyBorder2);
        countPanel.add(getHeader(), BorderLayout.WEST);
        countPanel.add(getCountLabel(), BorderLayout.CENTER);
        add(countPanel, new TableConstraints(2, 1, 0, 1));
    }

    @Override
    public void loadFrom(AdvancedFilter p)
    {
        // The argument is not read; the panel is rebuilt from the host's current filter and
        // template.
        refresh();
    }

    @Override
    public void destroy()
    {
        super.destroy();
    }

    @Override
    public void refresh()
    {
        // All children are removed before rebuilding, so repeated refresh calls do not stack a
        // second grid.
        removeAll();
        initComponents();
        buildLayout();
    }

    @Override
    protected Columns visibleColumns(Layout layout)
    {
        // Example: combo keys resolving to filters with tag ids 5 and 9, and layout columns 3, 5
        // and 9, give columns 5 and 9, in column-model order.
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        Columns columns = new Columns();
        if (!suppressed) {
            // Without a configured data manager the result is an empty Columns.
            if (!isAvailable()) return columns;
        }

        // The host filter's field must be a ComboField; its value keys name the filters whose
        // columns may be shown.
        ComboField field = (ComboField) getFilter().getField();

        Collection<Object> filterTagIds = new ArrayList<>();
        AbstractFilter columnFilter;
        for (ComboValue comboValue : field.getValues()) {
            if (suppressed) break;
            columnFilter = this.getDataSource().getState().getScannerModel().getFilterRegistry().findFilter(comboValue.getKey());
            if (suppressed) break;
            if (!suppressed) {
                // Keys with no registered filter are skipped, as are filters whose tag id
                // ErrorLog.isValid rejects.
                if (columnFilter == null) continue;
            }
            if (ErrorLog.isValid(columnFilter.getTagId()) && !suppressed) {
                filterTagIds.add(columnFilter.getTagId());
            }
            if (!suppressed) continue;
            break;
        }
        for (jcolumn.Column column : layout.getColumnModel().getAllColumns()) {
            if (suppressed) break;
            if (!filterTagIds.contains(column.getTagId())) continue;
            if (!suppressed) {
                columns.add(column);
            }
            if (!suppressed) continue;
            break;
        }
        return columns;
    }

    @Override
    public boolean isAvailable()
    {
        return BacktestingToolDataManager.isConfigured();
    }

    @Override
    protected Layout createLayout()
    {
        // Starts from a default layout and adds, in stored order, each visible column whose tag id
        // appears in the filteringCriteria_no_encode setting.
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        Layout layout = LayoutFactory.DEFAULT.create();
        layout.setContext(AppContext.getCurrent());
        String filterSetting = getAdvancedFilter().get("filteringCriteria_no_encode");
        if (ErrorLog.isNotEmpty(filterSetting)) {
            Columns columns = visibleColumns(layout);
            for (String id: ArString.parse(filterSetting)) {
                if (suppressed) break;
                // Integer.parseInt throws NumberFormatException for a non-numeric id; ids with no
                // matching visible column are skipped.
                jcolumn.Column col = columns.getByTagId(Integer.parseInt(id));
                if (col != null)
                {
                    layout.getVisibleColumns().add(col);
                }
                if (!suppressed) continue;
                break;
            }
        }

        return layout;
    }

    /**
     * Does nothing; columns are added to the layout in createLayout.
     */
    @Override
    protected void bindColumns(Layout layout, Columns columns)
    {
    }

    @Override
    protected FilterGrid createFilterPanel(Layout columns)
    {
        // The same model is shared: the grid reads columns and filters from it, and the value
        // listener receives it together with the layout.
        SidecarColumnModel model = new SidecarColumnModel(this);
        FilterGrid result = new SidecarTableView(this, model);
        result.setValueListener(new FilterValueListener(this, columns, model));
        return result;
    }

    /**
     * The layout of the panel's columns as the template now holds them.
     */
    Layout captureLayout()
    {
        return createLayout();
    }

    /**
     * Shows the panel again after its columns changed: the grid is rebuilt from the layout that
     * {@link #captureLayout} makes.
     */
    void applyLayout(Layout layout)
    {
        refresh();
    }

    /**
     * Static accessors give SidecarColumnModel the panel's protected column set and font type.
     */
    static Columns columnsOf(FilterCriteriaPanel _this) {
        return _this.getColumns();
    }
    static FontType fontOf(FilterCriteriaPanel _this) {
        return _this.getFontType();
    }

    @Override
    protected ScannerConfigStore createFilters(Columns columnLayout)
    {
        // Collects the combo field's keys, asks the filter registry for the standard-view filters
        // they name, and stores each one under its tag id only if columnLayout contains that tag.
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        ScannerConfigStore filters = new ScannerConfigStore();
        ComboField cf =  (ComboField)getFilter().getField();
        ArString tags = new ArString();
        for (ComboValue value : cf.getValues())
        {
            if (suppressed) break;
            tags.add(value.getKey());

            if (!suppressed) continue;
            break;
        }

        for (AbstractFilter filter : getDataSource().getState().getScannerModel().getFilterRegistry().findFilters(tags, true, IFilterUI.FilterView.STANDARD))
        {
            if (suppressed) break;
            if (!suppressed) {
                if (columnLayout.containsTag(filter.getTagId())) {
                    filters.addFilter(filter.getTagId(), filter);
                }
            }
            if (!suppressed) continue;
            break;
        }

        return filters;
    }

}
