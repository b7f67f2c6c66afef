/*
 * Builds the sidecar panel of backtest filters from a ConfigItem: an optional title, one row per
 * configured filter, then a criteria panel for each filter-selector entry. The constructor stores
 * its dependencies and builds the grid once. buildFilterPanel calls createFilterRow for each
 * filter, and createFilterRow hands the config to a FilterLayoutBuilder. For each selector id that
 * the shared data model can resolve, buildFilterPanel adds a FilterCriteriaPanel. Those criteria
 * panels are kept in filterPanels, so destroy can release them and same-package helpers can reach
 * them through the static accessors.
 */
package feature.pb.ui.sidecar;

import feature.font.FontType;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplateProxy;
import feature.backtesting.data.FilterFactory;
import feature.portfoliobuilder.ui.PbUiFlags;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import veldaren.layout.GridCell;
import veldaren.layout.GridTableLayout;
import veldaren.layout.GridTableSpec;

import jutils.ErrorLog;

import scanner.ConfigItem;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterConfigReader;
import scanner.filter.ui.FilterView;
import scanner.sidecar.vehicle.ColumnValueFormatter;
import scanner.sidecar.vehicle.SidecarFilterOptions;

import trader.common.FontUtil;

import obtator.trader.common.DerivativeManagerHolder;

public class BacktestFilterPanel extends JPanel implements DerivativeManagerHolder {

    /**
     * Passed to each FilterCriteriaPanel built for a selector entry, and returned by
     * getTemplateProxy.
     */
    private final BacktestingToolTemplateProxy templateProxy;
    
    /**
     * Config item holding the title, filters and filter selector
     */
    private final ConfigItem config;

    /**
     * Font provider
     */
    private final BacktestingToolSidecar fontProvider;

    /**
     * Value formatter
     */
    private final ColumnValueFormatter selector;

    /** The value formatter, the sidecar and the template, as the filter layout builder reads them. */
    final ColumnValueFormatter filterMessages;
    final BacktestingToolSidecar fields;
    final BacktestingToolTemplateProxy backtestOptions;
    
    /**
     * List of filter panels
     */
    final List<FilterView> filterPanels = new ArrayList<>();

    /**
     * @return List of filter panels
     */
    public List<FilterView> getFilterPanels() {
        return filterPanels;
    }

    /**
     * @return the pb data model
     */
    protected BacktestingToolDataManager getDataModel() {
        // Always the shared singleton; buildFilterPanel takes its current state or default through
        // getStateOrDefault.
        return BacktestingToolDataManager.getInstance();
    }

    /**
     * @return the template proxy
     */
    protected BacktestingToolTemplateProxy getTemplateProxy() {
        return this.templateProxy;
    }

    /**
     * @return the sidecar font type
     */
    protected FontType getFontType() {
        return this.fontProvider.getFontType();
    }

    /**
     * Constructor
     *
     * @param selector          a value formatter
     * @param templateProxy the template proxy
     * @param config            config items
     * @param fontProvider      a font provider
     */
    public BacktestFilterPanel(ColumnValueFormatter selector,
            final BacktestingToolTemplateProxy templateProxy,
            ConfigItem config,
            BacktestingToolSidecar fontProvider) {

        // All fields are assigned before buildFilterPanel runs, because it reads config,
        // fontProvider and selector.
        this.templateProxy = templateProxy;
        this.selector = selector;
        this.config = config;
        this.fontProvider = fontProvider;
        this.filterMessages = selector;
        this.fields = fontProvider;
        this.backtestOptions = templateProxy;

        setLayout(new BorderLayout());
        setOpaque(false);
        // The whole filter grid sits in the BorderLayout center, and the default font is applied
        // only once the grid has been added.
        add(buildFilterPanel(), "Center");
        FontUtil.applyDefaultFont((Component) this);
    }

    /**
     * Create filter panel from the config items
     *
     * @return constructed panel
     */
    private JPanel buildFilterPanel() {
        // The static flag is read once, so the whole build follows a single value of it.
        final boolean controlFlag = BacktestingOrderSidecar.controlFlag;
        final JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 0));

        // Both children are looked up by name and either may be null; a missing title just drops
        // the title row.
        final ConfigItem title = config.getChild("Title");
        ConfigItem filters = config.getChild("Filters");
        ConfigItem selector = filters;
        if(!controlFlag) {
            // When there is no Filters child the panel is returned empty, and FilterSelector is
            // only looked up once Filters exists.
            if (filters == null)
                return panel;
            selector = config.getChild("FilterSelector");
        }
        // The initial row count is the number of filters plus one for a title, so 4 filters and a
        // title give 5 rows. Selector rows are added later with addRow.
        int scale = filters.size();
        if (title!=null) {
            ++scale;
        }
        // Layout="2cell" asks for two grid columns instead of one, and row numbering then restarts
        // at 0 below.
        boolean twoCellLayout = "2cell".equals(config.getAttribute("Layout"));
        int row = twoCellLayout ? 1 : 0;
        final GridTableLayout tb = new GridTableLayout(  //
            5, 3, scale, twoCellLayout ? 2 : 1);
        // set column weights in case of two cell layout
        if(!controlFlag) {
            if (twoCellLayout) {
                final GridTableSpec cc = tb.getSpec();
                // Both columns get identical settings in two-cell layout.
                cc.setColumn(0, 3, 0);
                cc.setColumn(1, 3, 0);
            }
            panel.setLayout(tb);
            row = 0;
        }
        if (title!=null) {
            final JLabel label = new JLabel(title.getLabel());
            label.setFont(FontUtil.deriveTitleFont(this.fontProvider.getFontType().font()));
            // The title takes the first row and spans every grid column; row then advances to the
            // first filter row.
            panel.add(wrapWithPadding(label), new GridCell(row++, 1, 0, twoCellLayout?2:1));
        }
        ConfigItem defaultCriteria = null;
        boolean rankColumnAdded = false;
        // One FilterFactory is used both to build the filter rows and to resolve the selector ids
        // below.
        final FilterFactory datamodel=getDataModel().getStateOrDefault();
        ConfigItem ds= filters;
        if(!controlFlag) {
            if (ds != null) {
                for (final ConfigItem field : filters) {
                    // Only the first BT_SORTING_CRITERIA entry is needed to decide which of the
                    // two criteria rows to keep.
                    if (ErrorLog.textEquals("BT_SORTING_CRITERIA", field.getId())) {
                        defaultCriteria = field;
                        break;
                    }
                }
                // Example: with both criteria entries present and sorting enabled, the ranking row
                // is dropped. With sorting disabled, the sorting row is dropped instead.
                if (defaultCriteria != null && PbUiFlags.isSortingEnabled()) {
                    rankColumnAdded = true;
                }                    
                for (final ConfigItem field : filters) {
                    // either the ranking or the sorting criteria are shown, never both
                    if (rankColumnAdded) {
                        if (ErrorLog.textEquals("BT_RANKING_CRITERIA",field.getId()))
                            continue;
                    } else if (ErrorLog.textEquals("BT_SORTING_CRITERIA",field.getId())) {
                        continue;
                    }
                    JComponent layout = createFilterRow(field,datamodel);
                    
                    // A row that failed to build takes no grid row, so later rows close up.
                    if (layout == null)
                        continue;
                    if (twoCellLayout) {
                        int cr = 0;
                        final Component[] components = layout.getComponents();
                        for (final Component comp : components) {
                            // Each child of the row panel goes to its own column (cr 0, then 1); a
                            // row with a single child spans both columns.
                            panel.add(wrapWithPadding(comp), new GridCell(row, 1, cr++, components.length < 2 ? 2 : 1));
                        }
                    } else {
                        
                        panel.add(wrapWithPadding(layout), new GridCell(row, 1, 0,1));
                    }
                    ++row;
                }
            }
            // From here ds walks the FilterSelector entries instead of the filters.
            ds = selector;
        }
        if(ds == null)
            return panel;
        // Selector rows are only added when sorting is enabled.
        if(!PbUiFlags.isSortingEnabled())
            return panel;

        final GridTableSpec cc = tb.getSpec();
        for(ConfigItem ct:ds) {
            // Selector ids that the data model has no filter for are skipped and take no row.
            AbstractFilter fi=datamodel.getFilter(ct.getId());
            if(fi!=null) {
                final TemplateFilterHandler listener = new TemplateFilterHandler(this);
                // Each criteria panel gets its own TemplateFilterHandler bound to this panel, and
                // starts disabled with the sidecar's font.
                final SidecarFilterOptions options = new SidecarFilterOptions()
                        .setFilter(fi)
                            .setFormatter(this.selector).setFilterBuilder(listener)
                            .setEnabled(false)
                            .setFontType(fontProvider.getFontType());
                // The row spec is added now, because the initial row count did not include
                // selector rows.
                cc.addRow(row, 3, 0);
                FilterCriteriaPanel p = new FilterCriteriaPanel(options, getTemplateProxy());
                panel.add(p, new GridCell(row, 1, 0, cc.getColumnCount()));
                // Registered so that destroy and getFilterPanels reach it.
                filterPanels.add(p);
                ++row;
            }
            if(controlFlag)
                return panel;
        }
        return panel;
    }

    private JPanel wrapWithPadding(final Component comp) {
        // Adds a 10-pixel left inset and keeps the wrapper non-opaque, so it paints no background
        // of its own.
        final JPanel panel = FontUtil.wrap(comp, 0,0,0);
        panel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
        panel.setOpaque(false);
        return panel;
    }

    private JComponent createFilterRow(final ConfigItem details, FilterFactory model) {        
        final JPanel panel = new JPanel();
        // The row is a one-cell grid whose only cell holds dataPanel, a horizontal box that the
        // layout builder fills.
        final GridTableLayout tb = new GridTableLayout(5, 5, 1, 1);
        tb.getSpec().setColumn(0, 8, 100, 0);        
        tb.getSpec().setRow(0, 3, 0);
        panel.setLayout(tb);
        panel.setOpaque(false);
        
        final JPanel dataPanel = new JPanel();  
        dataPanel.setOpaque(false);
        dataPanel.setLayout(new BoxLayout(dataPanel, BoxLayout.X_AXIS));
        dataPanel.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 0));
        panel.add(dataPanel, new GridCell(0, 1, 0, 1));

        // tells whether the layout builder created the filter
        final AtomicBoolean filterCreated = new AtomicBoolean(true);
        
        try { 
            // FilterConfigReader parses the config item, and accept walks it with the builder,
            // which fills dataPanel and may change the row's grid.
            FilterConfigReader.read(details).accept(new FilterLayoutBuilder(this, model, dataPanel, tb, panel, filterCreated));            
        } catch (Exception e) {
            // Any exception while reading or building is logged with the item's label, and null
            // makes buildFilterPanel skip the row.
            ErrorLog.logError("Unable to create filter from details: " + details.getLabel(), e);
            return null;
        }
        
        try {
            // A builder that cleared the flag also yields null, so the row is skipped.
            if (!filterCreated.get()) {
                ErrorLog.logFormat("Filter was not created for %s", new Object[]{details.getLabel()});
                return null;
            }
            return panel;
        } finally {
        }
    }

    @Override
    public void destroy() {
        boolean controlFlag=BacktestingOrderSidecar.controlFlag;
        // Each criteria panel registered during the build is told to destroy itself.
        for (final FilterView panel : filterPanels) {
            panel.destroy();
            if(controlFlag)
                return;
        }
    }

    /**
     * These static accessors give same-package helpers read access to the panel's private fields.
     */
    static BacktestingToolSidecar fontProviderOf(BacktestFilterPanel panel) {
        return panel.fontProvider;
    }

    static ColumnValueFormatter selectorOf(BacktestFilterPanel panel) {
        return panel.selector;
    }

    static BacktestingToolTemplateProxy templateProxyOf(BacktestFilterPanel panel) {
        return panel.templateProxy;
    }

    static List<FilterView> filterPanelsOf(BacktestFilterPanel panel) {
        return panel.filterPanels;
    }
}
