package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplateProxy;
import feature.backtesting.data.ToolConfiguration;

import java.awt.BorderLayout;
import java.awt.event.FocusListener;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import jutils.ErrorLog;

import scanner.filter.AbstractFilter;
import scanner.sidecar.vehicle.FilterListener;

/**
 * The criteria that the edited template sets, one line each, named by the tool's filters. While
 * the text has the focus it is left as it is, so a selection in it is kept.
 */
@SuppressWarnings("serial")
public class FilterPanel extends JPanel {
    private final BacktestingToolTemplateProxy m_templateProxy;
    private final ToolConfiguration m_configuration;
    private final JTextArea m_text = new JTextArea();
    private final FocusListener m_focusListener = new FocusStateListener(this);
    private final FilterListener m_filterListener = event -> ErrorLog.runOnUiThread(this::refresh);
    private boolean m_focused;

    public FilterPanel(BacktestingToolTemplateProxy templateProxy, ToolConfiguration configuration) {
        super(new BorderLayout());
        m_templateProxy = templateProxy;
        m_configuration = configuration;
        m_text.setEditable(false);
        m_text.setOpaque(false);
        m_text.setLineWrap(true);
        m_text.setWrapStyleWord(true);
        m_text.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
        add(m_text, BorderLayout.CENTER);
    }

    public void attach() {
        m_text.addFocusListener(m_focusListener);
        m_templateProxy.addFilterListener(m_filterListener);
        refresh();
    }

    public void detach() {
        m_text.removeFocusListener(m_focusListener);
        m_templateProxy.removeFilterListener(m_filterListener);
    }

    /**
     * Shows the template's criteria again; the panel hides while there are none.
     */
    public void refresh() {
        if (m_focused) {
            return;
        }
        StringBuilder lines = new StringBuilder();
        for (Map.Entry<String, String> value : m_templateProxy.getFilterValues().entrySet()) {
            if (ErrorLog.isEmpty(value.getValue())) {
                continue;
            }
            AbstractFilter filter = m_configuration.isLoaded() ? m_configuration.getFilterFactory().getFilter(value.getKey()) : null;
            if (lines.length() > 0) {
                lines.append('\n');
            }
            lines.append(filter == null ? value.getKey() : filter.getLabel()).append(": ").append(value.getValue());
        }
        m_text.setText(lines.toString());
        setVisible(lines.length() > 0);
        revalidate();
    }

    static void setFocused(FilterPanel panel, boolean focused) {
        panel.m_focused = focused;
        if (!focused) {
            panel.refresh();
        }
    }
}
