package pelbetec.privatehk;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import obtator.jutils.LogWriter;

/**
 * The window content of the private hotkeys: the filter field, the table of the actions whose
 * names hold it, and the log that the actions write to. Enter, a double click or Run runs the
 * selected action.
 */
class LogPanel extends JPanel
{
    private final HotkeyPanelHelper helper;
    private final JTextField inputField = new JTextField();
    private final FilteredActionTableModel model;
    private final JTable table;
    private final JTextArea textArea = new JTextArea(10, 60);
    private final LogWriter log = new TextAreaLogger(this);

    LogPanel(HotkeyPanelHelper helper, Disposable window) {
        super(new BorderLayout());
        this.helper = helper;
        model = new FilteredActionTableModel(helper);
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        textArea.setEditable(false);
        inputField.addKeyListener(new EnterKeyAdapter(this, helper));
        table.addMouseListener(new DoubleClickAdapter(this, helper));

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(button("Run", new ConfirmActionListener(this, helper)));
        buttons.add(button("Filter", new LogFilterListener(this, helper)));
        buttons.add(button("Clear", new ClearTextActionListener(this, helper)));
        buttons.add(button("Close", new DisposeActionListener(this, helper, window)));

        add(inputField, BorderLayout.NORTH);
        add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(table), new JScrollPane(textArea)), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        HotkeyPanelHelper.setPanel(helper, this);
    }

    private static JButton button(String text, java.awt.event.ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }

    static JTextArea textArea(LogPanel panel) {
        return panel.textArea;
    }

    static JTextField getInputField(LogPanel panel) {
        return panel.inputField;
    }

    /**
     * Lists the actions that match the filter field again.
     */
    static void reset(LogPanel panel) {
        panel.model.applyFilter(panel.inputField.getText());
    }

    /**
     * Runs the selected action, or the only one listed when none is selected.
     */
    static void activate(LogPanel panel) {
        java.util.List actions = FilteredActionTableModel.actionsOf(panel.model);
        int row = panel.table.getSelectedRow();
        if (row < 0 && actions.size() == 1) {
            row = 0;
        }
        if (row >= 0 && row < actions.size()) {
            HotkeyPanelHelper.run((PrivateHotkeyAction) actions.get(row), panel, panel.log);
        }
    }

    static void select(LogPanel panel, PrivateHotkeyAction action) {
        int row = FilteredActionTableModel.actionsOf(panel.model).indexOf(action);
        if (row >= 0) {
            panel.table.getSelectionModel().setSelectionInterval(row, row);
        }
    }
}
