package pelbetec.privatehk;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Collection;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import feature.derivatives.ColumnEqualsFilter;
import feature.derivatives.DerivativeFilter;
import feature.derivatives.DerivativesService;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Queries the loaded derivatives of an underlying: by expiry range, at once or through a
 * callback, all of them, or the values of a column. The column and value picked in the filter row
 * narrow every query; results are listed, column values go to the text area below them.
 */
class DerivativesPanel extends JPanel
{
    private final DerivativesService service;
    private final DerivativeManagerHolder session;
    private final ResultView results = new ResultView();
    private final JTextArea outputArea = new JTextArea(8, 60);
    private final PartitionPanel partitionPanel = new PartitionPanel(this);

    DerivativesPanel(DerivativesService service, DerivativeManagerHolder session) {
        super(new BorderLayout());
        this.service = service;
        this.session = session;
        JTextField fromField = new JTextField(8);
        JTextField toField = new JTextField(8);
        JPanel queries = new JPanel(new FlowLayout(FlowLayout.LEFT));
        queries.add(new JLabel("Expiry from"));
        queries.add(fromField);
        queries.add(new JLabel("to"));
        queries.add(toField);
        queries.add(new JButton(new ExpiryRangeAction(this, "Find", fromField, toField)));
        queries.add(new JButton(new ExpiryRangeSearchAction(this, "Request", fromField, toField)));
        queries.add(new JButton(new ApplyAllAction(this, "Find all")));
        queries.add(new JButton(new LoadAction(this, "Request all")));

        JPanel north = new JPanel(new BorderLayout());
        north.add(queries, BorderLayout.NORTH);
        north.add(partitionPanel, BorderLayout.SOUTH);
        outputArea.setEditable(false);
        add(north, BorderLayout.NORTH);
        add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(results), new JScrollPane(outputArea)), BorderLayout.CENTER);
    }

    static DerivativesService derivativeService(DerivativesPanel panel) {
        return panel.service;
    }

    /** The request that holds the derivatives; the panel's window releases it when it closes. */
    static DerivativeManagerHolder getSession(DerivativesPanel panel) {
        return panel.session;
    }

    static ResultView resultView(DerivativesPanel panel) {
        return panel.results;
    }

    static ResultView forPanel(DerivativesPanel panel) {
        return resultView(panel);
    }

    static JTextArea outputArea(DerivativesPanel panel) {
        return panel.outputArea;
    }

    static JComboBox<Object> columnCombo(DerivativesPanel panel) {
        return panel.partitionPanel.columnCombo;
    }

    static JComboBox<Object> valueCombo(DerivativesPanel panel) {
        return panel.partitionPanel.valueCombo;
    }

    /**
     * The filters of the queries: the picked column equals the picked value; none while no value
     * is picked.
     */
    static DerivativeFilter[] queryContext(DerivativesPanel panel) {
        Object column = columnCombo(panel).getSelectedItem();
        Object value = valueCombo(panel).getSelectedItem();
        if (!(column instanceof elrelin.ColumnIdEnum) || value == null || "".equals(value)) {
            return new DerivativeFilter[0];
        }
        return new DerivativeFilter[] { new ColumnEqualsFilter((elrelin.ColumnIdEnum) column, value) };
    }

    /**
     * The list of the last result, one row an item, and its size.
     */
    static class ResultView extends JList<Object>
    {
        private final DefaultListModel<Object> model = new DefaultListModel<Object>();

        ResultView() {
            setModel(model);
        }

        void show(Collection<?> items) {
            model.clear();
            if (items != null) {
                for (Object item : items) {
                    model.addElement(item);
                }
            }
            setToolTipText(model.size() + " items");
        }
    }
}
