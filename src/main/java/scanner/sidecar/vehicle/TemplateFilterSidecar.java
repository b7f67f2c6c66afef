package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import feature.font.FontType;

import jclient.AppContext;

import scanner.AdvancedFilter;
import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterBuilder;
import scanner.filter.RangeFilter;
import scanner.filter.SimpleFilter;
import scanner.sidecar.SidecarScannerContent;
import scanner.sidecar.SidecarScannerFeature;

import trader.common.tag.TimeTagLabels;

/**
 * The filter sidecar of a scanner window: the template selector, which lists the stored templates
 * and opens one in the window, and a line for each filter that the scanner parameters offer (a
 * range panel for a range filter), showing the query of the template that the window runs. Apply
 * hands the edited query to the template and shows the template's content in the window; Export
 * writes the window's result pages to a file.
 */
public class TemplateFilterSidecar extends SidecarFrame {
    private final ScannerView m_window;

    private final ScanParameterResponse m_parameters;

    private final JPanel m_lines = new JPanel();

    private SidecarScannerTemplate m_template;

    private final QueryHolder m_query = new QueryHolder();

    /**
     * @param window the scanner window whose template the sidecar edits
     */
    public TemplateFilterSidecar(Window owner, ScannerView window, SidecarScannerTemplate template,
            ScanParameterResponse parameters) {
        super(owner, TimeTagLabels.FILTER.text());
        m_window = window;
        m_parameters = parameters;
        JPanel top = new JPanel(new BorderLayout());
        top.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
        m_lines.setLayout(new BoxLayout(m_lines, BoxLayout.Y_AXIS));
        m_lines.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        top.add(m_lines, BorderLayout.SOUTH);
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
                        m_template.getFilter().copyFrom(m_query.getFilter());
                        apply(m_template);
                    }
                });
            }
        }), BorderLayout.EAST);
        getContentPane().add(top, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        showLines(template);
        // the selector reads the frame's width, so it is made once the lines give the frame one
        pack();
        getContent().setOpaque(false);
        top.add(getContent(), BorderLayout.CENTER);
        TemplatePanel templates = new TemplatePanel(this);
        getPanelStack().push(templates);
        buttons.add(new ApplyFilterAction(templates, TimeTagLabels.EXPORT, null).createButton(), BorderLayout.WEST);
    }

    /** The lines of the filters, showing the template's query. */
    private void showLines(SidecarScannerTemplate template) {
        m_template = template;
        m_query.setFilter(template.getFilter().copy(), false);
        for (Component line : m_lines.getComponents()) {
            ((SidecarFilterPanel) line).destroy();
        }
        m_lines.removeAll();
        if (m_parameters.getFilters() != null) {
            for (AbstractFilter filter : m_parameters.getFilters()) {
                if (filter instanceof SimpleFilter || filter instanceof RangeFilter) {
                    m_lines.add(SidecarFilterPanelFactory.create(new SidecarFilterOptions().setFilter(filter).setFilterBuilder(m_query)
                            .setFormatter(new ColumnValueFormatter() {
                                @Override
                                public String format(scanner.Column column, AbstractFilter owner, double value) {
                                    return FilterValueFormatter.format(owner, value);
                                }
                            })));
                }
            }
        }
        m_lines.revalidate();
        m_lines.repaint();
    }

    /** Stores the template and shows its content in the scanner window. */
    private void apply(SidecarScannerTemplate template) {
        SidecarScannerFeature scanner = AppContext.getInstance().getSidecarScanner();
        scanner.getTemplateStore().save(template);
        setContent(scanner.loadContent(template));
    }

    /**
     * The window runs the template, and the lines show its query.
     */
    @Override
    public void showTemplate(SidecarScannerTemplate template, ZippyType type) {
        apply(template);
        showLines(template);
        pack();
    }

    @Override
    public FontType getFontType() {
        return m_window.getFontType();
    }

    @Override
    public void setContent(SidecarScannerContent content) {
        m_window.setContent(content);
    }

    @Override
    public ResultModel getResultModel() {
        return m_window.getResultModel();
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
