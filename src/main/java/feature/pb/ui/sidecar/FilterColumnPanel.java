/*
 * One row of a column filter editor, built from a ColumnContext and a column. Left to right, the
 * row holds a name label (or a strut of the label's width), the value component, a font-scaled gap
 * and a sidecar filter selector. The selector is created from options that take the context as
 * data source and formatter. It uses an AdvancedFilterBinding bound to this row as its filter
 * builder. getController reaches the FilterCriteriaPanel that owns the context.
 */
package feature.pb.ui.sidecar;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import feature.font.FontSizeAdjuster;

import veldaren.layout.GridCell;
import veldaren.layout.GridTableLayout;
import veldaren.plaf.ThemeColors;

import scanner.Column;
import scanner.filter.FilterBuilder;
import scanner.sidecar.vehicle.ColumnContext;
import scanner.sidecar.vehicle.ColumnValueFormatter;
import scanner.sidecar.vehicle.FormattingHost;
import scanner.sidecar.vehicle.SidecarFilterOptions;
import scanner.sidecar.vehicle.SidecarFilterPanel;
import scanner.sidecar.vehicle.SidecarFilterPanelFactory;

public class FilterColumnPanel extends FormattingHost {
    /**
     * A single border instance is shared by every row.
     */
    private static final Border emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);

    private SidecarFilterPanel selector;

    private final FilterBuilder filterModel;
    
    private JPanel contentPanel;
    
    public FilterColumnPanel(ColumnContext model, Column column) {
        super(model, column);
        boolean controlFlag = BacktestingOrderSidecar.controlFlag;
        setOpaque(true);
        setLayout(new BorderLayout());
        setBorder(emptyBorder);
        setBackground(ThemeColors.getColor("MosaicUIColors.investment.selectorHighlightBg"));
        // Created before the options, because the options take it as the filter builder.
        this.filterModel = new AdvancedFilterBinding(this);

        // The context is cast to ColumnValueFormatter, so the model passed in must implement it or
        // construction fails with a ClassCastException.
        final SidecarFilterOptions options = new SidecarFilterOptions().setDataSource(model)
            .setFormatter((ColumnValueFormatter) model)
            .setColumn(column).setFilterMode(getFilterMode()).setFilterBuilder(filterModel)
            .setFontType(model.getFont());
        selector = SidecarFilterPanelFactory.create(options);
        
        contentPanel = new JPanel();
        
        // Four columns, matching the GridCells below: label, value component, gap, and selector.
        final GridTableLayout layout = new GridTableLayout(0, 3, 1, 4);
        layout.getSpec().setColumn(0, 6, 0, 0);
        layout.getSpec().setColumn(1, 8, 100, 3);
        layout.getSpec().setColumn(2, 6, 0, 2);
        layout.getSpec().setColumn(3, 3, 0, 1);
        contentPanel.setLayout(layout);
        
        contentPanel.setOpaque(false);
        
        if (!controlFlag) {
            if (!getContext().hidesLabel(getColumn())) {
                contentPanel.add(getNameLabel(), new GridCell(0, 1, 0, 1, 4, 0));
            } else {
                // When the label is hidden, a strut of the label's preferred width keeps the value
                // column aligned with rows that do show a label.
                contentPanel.add(Box.createHorizontalStrut(  //
                        getNameLabel().getPreferredSize().width), //
                    new GridCell(0, 1, 0, 1, 4, 0));
            }
        } else {            
            contentPanel.add(Box.createHorizontalStrut(  //
                    getNameLabel().getPreferredSize().width), //
                new GridCell(0, 1, 0, 1, 4, 0));
        }
        contentPanel.add(getValueComponent(), new GridCell(0, 1, 1, 1, 4, 3));
        // The gap is 28 scaled by the context font, so it widens as the font grows.
        contentPanel.add(Box.createHorizontalStrut(FontSizeAdjuster.scale(28,
            getContext().getFont().font())), new GridCell(0, 1, 2, 1, 4, 0));
        contentPanel.add(selector, new GridCell(0, 1, 3, 1, 0, 0));
        add(contentPanel);
    }

    @Override
    protected JLabel createLabel(String text) {
        // The label takes this row's foreground before the context styles it.
        final JLabel label = new JLabel();
        label.setText(text);
        label.setForeground(getForeground());
        getContext().styleLabel(label);
        return label;
    }

    @Override
    public void destroy() {
    }

    /** The criteria panel whose grid holds this row. */
    FilterCriteriaPanel getController() {
        // This assumes the context is a SidecarColumnModel; owner is the criteria panel that holds
        // this row.
        return ((SidecarColumnModel) getContext()).owner;
    }

    /**
     * This static accessor gives same-package code access to the private selector.
     */
    static SidecarFilterPanel getSelector(FilterColumnPanel filterColumnPanel) {
        return filterColumnPanel.selector;
    }
}
