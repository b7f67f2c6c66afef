/*
 * Builds the backtest filter sidebar by visiting layout items in order. Each filter item becomes a
 * disabled, stacked sidecar filter panel in the content panel, and its header component, if any,
 * goes into the side panel. Each text item becomes a label. A panel can get pattern tooltips or
 * nested child filters, and most panels are registered with the owner so they can be destroyed
 * later. pendingHeader carries the optimization vendor filter's state holder to the next text item
 * visited, so the order of visits matters.
 */
package feature.pb.ui.sidecar;

import feature.pattern.PatternFormatOptions;
import feature.backtesting.data.FilterDefinitions;
import feature.backtesting.data.PatternFilterHolder;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import veldaren.layout.ConstraintLayout;
import veldaren.layout.LayoutConstraints;

import jutils.ErrorLog;

import scanner.filter.AbstractFilter;
import scanner.filter.ComboField;
import scanner.filter.ComboValue;
import scanner.filter.FilterItem;
import scanner.filter.FilterLayoutVisitor;
import scanner.filter.InvestmentRuleSortingFilter;
import scanner.filter.ListFilter;
import scanner.filter.TextItem;
import scanner.sidecar.vehicle.SidecarFilterOptions;
import scanner.sidecar.vehicle.SidecarFilterPanel;
import scanner.sidecar.vehicle.SidecarFilterPanelFactory;
import scanner.sidecar.vehicle.ViewStateHolder;

class FilterLayoutBuilder implements FilterLayoutVisitor {
    /**
     * Set by an optimization vendor filter and used up by the next text item; a second vendor
     * filter before any text item replaces it.
     */
    ViewStateHolder pendingHeader;
    final FilterDefinitions filterSource;
    final JPanel contentPanel;
    final ConstraintLayout layoutManager;
    final JPanel sidePanel;
    /**
     * Cleared here only when a filter item names a filter that the source does not define.
     */
    final AtomicBoolean busy;

    final BacktestFilterPanel owner;

    FilterLayoutBuilder(BacktestFilterPanel owner, FilterDefinitions source,
            JPanel contentPanel,
            ConstraintLayout layoutManager, JPanel sidePanel,
            AtomicBoolean busy) {
        this.owner = owner;
        this.filterSource = source;
        this.contentPanel = contentPanel;
        this.layoutManager = layoutManager;
        this.sidePanel = sidePanel;
        this.busy = busy;
    }

    @Override
    public void visit(FilterItem option) {
        // One broadcaster is the filter builder for this panel and for all of its children.
        FilterBroadcaster broadcaster = new FilterBroadcaster(this);

        AbstractFilter filter = filterSource.getFilter(option.getFilterName());
        // An unknown filter name ends the visit with no panel added.
        if (filter == null) {
            this.busy.set(false);
            return;
        }

        SidecarFilterOptions filterOptions = new SidecarFilterOptions().setFilter(filter)
                .setFormatter(this.owner.filterMessages)
                .setFilterBuilder(broadcaster)
                .setEnabled(false)
                .setFontType(this.owner.fields.getFontType())
                .setSettings(option.getSettings())
                .setStacked(true);

        boolean isListSelector = filter instanceof ListFilter;
        if (isListSelector) {
            PatternFilterHolder patternFilter = this.filterSource.getPatternFilter();
            // Tooltips are only formatted when a compiled pattern is available
            if (patternFilter != null && patternFilter.getPattern().getCompiledPattern() != null) {
                Pattern pattern = patternFilter.getPattern().getCompiledPattern();
                // Values are trimmed, de-duplicated, sorted and compacted, empty values are
                // skipped, and the limit is set to Integer.MAX_VALUE.
                PatternFormatOptions options = new PatternFormatOptions()
                        .setTrimValues(true).setSkipEmpty(true).setSkipDuplicates(true).setSorted(true).setCompact(true)
                        .setPattern(pattern).setLimit(2147483647);

                filterOptions.setTooltipHandler(new PatternStringFormatter(this, options));
            }
        }

        // For a sorting filter, each combo value of its value field names a child filter. Each
        // child that is found gets its own disabled options with the parent's settings. Missing
        // children are logged and skipped.
        if (filter instanceof InvestmentRuleSortingFilter) {
            InvestmentRuleSortingFilter sortingFilter = (InvestmentRuleSortingFilter) filter;

            ComboField valueFilter = (ComboField) sortingFilter.getValueField();
            Iterator iterator = valueFilter.getValues().iterator();

            while (iterator.hasNext()) {
                AbstractFilter child;
                ComboValue value = (ComboValue) iterator.next();
                child = this.filterSource.getFilter(value.getFilterName());
                if (child == null) {
                    ErrorLog.warning("Filter definition " + value.getFilterName() + " is missing in configuration");
                    continue;
                }

                SidecarFilterOptions childOptions = new SidecarFilterOptions().setFilter(child)
                        .setFormatter(this.owner.filterMessages)
                        .setFilterBuilder(broadcaster)
                        .setEnabled(false)
                        .setFontType(this.owner.fields.getFontType())
                        .setSettings(option.getSettings());

                filterOptions.addChild(childOptions);
                // The child's state holder is built with the child filter.
                childOptions.setStateHolder(new FilterSidecarUpdater(this.owner.backtestOptions, this.owner.fields, child));
            }
        }

        // The filter id picks the state holder. The vendor filter gets an external UI holder,
        // which is also kept in pendingHeader; the ranking filter gets a sidecar updater.
        boolean isOptimizationFilter = "BT_OPTIMIZATION_VENDOR".equals(filter.getId());
        if (isOptimizationFilter) {
            this.pendingHeader = new ExternalUiUpdaterHolder(this);
            filterOptions.setStateHolder(this.pendingHeader);
        }

        boolean isRankingFilter = "BT_RANKING_CRITERIA".equals(filter.getId());
        if (isRankingFilter) {
            filterOptions.setStateHolder(new FilterSidecarUpdater(this.owner.backtestOptions, this.owner.fields, filter));
        }

        SidecarFilterPanel filterPanel = SidecarFilterPanelFactory.create(filterOptions);
        // Panels whose options contain a help_only field are not added to the owner's destroy
        // list.
        if (!filterOptions.containsFieldName("help_only")) {
            this.owner.filterPanels.add(filterPanel::destroy);
        }

        filterPanel.setOpaque(false);
        this.contentPanel.add(filterPanel);

        if (filterPanel.getHeaderComponent() != null) {
            // When a panel has a header, the layout defaults are set and the header is placed in
            // the side panel rather than in the content panel.
            this.layoutManager.getDefaults().set(1, 8, 100, 1);
            this.sidePanel.add(filterPanel.getHeaderComponent(), new LayoutConstraints(1, 1, 0, 1));
        }
    }

    @Override
    public void visit(TextItem item) {
        JLabel textLabel = new JLabel(item.getText());
        // The label takes the pending vendor header and clears it, so only the first text item
        // after the vendor filter toggles that header when clicked.
        if (this.pendingHeader != null) {
            ViewStateHolder header = this.pendingHeader;
            this.pendingHeader = null;

            textLabel.addMouseListener(new CheckBoxToggleListener(this, header));
        }

        textLabel.setFont(this.owner.fields.getFontType().font());
        textLabel.setVerticalAlignment(SwingConstants.CENTER);

        JPanel textPanel = new JPanel(new BorderLayout());
        textPanel.add(textLabel, BorderLayout.NORTH);
        textPanel.setOpaque(false);
        this.contentPanel.add(textPanel);
    }
}
