package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplateProxy;
import feature.backtesting.data.FilterFactory;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jutils.ErrorLog;

import scanner.ConfigItem;
import scanner.filter.AbstractField;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterEditListener;
import scanner.filter.FilterContext;
import scanner.filter.ui.FieldView;
import scanner.filter.ui.FilterEntry;
import scanner.filter.ui.FilterRow;
import scanner.filter.ui.IFilterUI;

/**
 * One section of the strategy rules: a row for each field of the filters that the section's
 * configuration names, each showing the template's value and handing its edits to the handler.
 */
@SuppressWarnings("serial")
public class SectionContent extends JPanel {
    private final List<FilterRow> m_rows = new ArrayList<FilterRow>();
    private final List<FieldView> m_views = new ArrayList<FieldView>();

    public SectionContent(FilterEditListener changeHandler, BacktestingToolTemplateProxy templateProxy, ConfigItem section,
            BacktestingToolSidecar sidecar) {
        super(new GridBagLayout());
        setOpaque(false);
        FilterFactory filters = BacktestingToolDataManager.getInstance().getStateOrDefault();
        ConfigItem items = section.getChild("Filters") == null ? section : section.getChild("Filters");
        int line = 0;
        for (ConfigItem item : items) {
            AbstractFilter filter = filters.getFilter(item.getId());
            if (filter == null) {
                ErrorLog.warning("Filter definition " + item.getId() + " is missing in configuration");
                continue;
            }
            for (AbstractField field : filter.getFields(null)) {
                FieldView view = field.createView(IFilterUI.FilterView.STANDARD, (FilterContext) null, templateProxy.getFilter(), changeHandler);
                FilterEntry entry = new FilterEntry(field.getEditorComponent(), field, true);
                JLabel label = new JLabel(ErrorLog.isNotEmpty(field.getLabel()) ? field.getLabel() : filter.getLabel());
                label.setFont(sidecar.getFontType().font());
                add(label, new GridBagConstraints(0, line, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(2, 5, 2, 5), 0, 0));
                add(entry.getComponent(), new GridBagConstraints(1, line, 1, 1, 1, 0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 5), 0, 0));
                m_rows.add(new FilterRow(entry));
                m_views.add(view);
                line++;
            }
        }
    }

    /** The rows of the section, in the order of its configuration. */
    public List<FilterRow> getRows() {
        return m_rows;
    }

    List<FieldView> getViews() {
        return m_views;
    }
}
