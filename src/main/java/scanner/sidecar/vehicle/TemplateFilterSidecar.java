package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import scanner.AdvancedFilter;
import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterBuilder;
import scanner.filter.RangeFilter;
import scanner.filter.SimpleFilter;

import trader.common.tag.TimeTagLabels;

/**
 * The filter sidecar of a scanner window: a line for each filter that the scanner parameters
 * offer (a range panel for a range filter), showing the template's query. Apply hands the edited
 * query to the template and runs the task that scans with it.
 */
public class TemplateFilterSidecar extends JDialog {
    private final QueryHolder m_query = new QueryHolder();

    public TemplateFilterSidecar(Window owner, final SidecarScannerTemplate template, ScanParameterResponse parameters,
            final Runnable onApply) {
        super(owner, TimeTagLabels.FILTER.text());
        m_query.setFilter(template.getFilter().copy(), false);
        JPanel lines = new JPanel();
        lines.setLayout(new BoxLayout(lines, BoxLayout.Y_AXIS));
        lines.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        if (parameters.getFilters() != null) {
            for (AbstractFilter filter : parameters.getFilters()) {
                if (filter instanceof SimpleFilter || filter instanceof RangeFilter) {
                    lines.add(SidecarFilterPanelFactory.create(new SidecarFilterOptions().setFilter(filter).setFilterBuilder(m_query)
                            .setFormatter(new ColumnValueFormatter() {
                                @Override
                                public String format(scanner.Column column, AbstractFilter owner, double value) {
                                    return FilterValueFormatter.format(owner, value);
                                }
                            })));
                }
            }
        }
        JPanel buttons = new JPanel(new BorderLayout());
        buttons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        buttons.add(new PrimarySidecarButton(TimeTagLabels.APPLY.text(), new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // the editor that has the focus writes its value into the query when it loses it
                KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        template.getFilter().copyFrom(m_query.getFilter());
                        onApply.run();
                    }
                });
            }
        }), BorderLayout.EAST);
        getContentPane().add(lines, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Shows the sidecar at the right edge of the window.
     */
    public void showBeside(Window window) {
        pack();
        if (window != null) {
            setLocation(window.getX() + window.getWidth(), window.getY());
        }
        setVisible(true);
    }

    /**
     * The query that the lines edit.
     */
    private static final class QueryHolder extends FilterBuilder {
        private AdvancedFilter m_filter = new AdvancedFilter();

        @Override
        public AdvancedFilter getFilter() {
            return m_filter;
        }

        @Override
        public void setFilter(AdvancedFilter filter, boolean update) {
            m_filter = filter;
        }
    }
}
