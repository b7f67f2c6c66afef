/*
 * Horizontal Swing row with a check box, two tag labels and a DocumentFormat number field, used to
 * switch a bar-count limit on and read its value. The check box gates the field: setChecked
 * enables the field to match, and setEnabled turns the field on only when the panel is enabled and
 * the box is checked, with flowGuard at zero. Check box clicks go to a ToolbarActionListener built
 * around this panel, which reaches the field and the listener list through the static accessors at
 * the end.
 */
package cybezo.settings;

import com.ib.chart.gui.DelegatingLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jutils.ListenerList;
import jutils.ValueListener;

import trader.common.ComponentUtil;
import trader.common.PopupException;
import trader.common.document.DocumentFormat;
import trader.common.tag.TagLabel;

public class BarCountPanel extends JPanel {
    private final JCheckBox checkBox;
    private final JLabel barLabel1;
    private final JLabel barLabel2;
    private final DocumentFormat barCountField;
    /**
     * Filled through addListener and removeListener; other package code gets the list through
     * getListenersOf.
     */
    private final ListenerList<Boolean> listeners;

    protected JCheckBox getCheckBox() {
        return this.checkBox;
    }

    protected JTextField getBarCountField() {
        return this.barCountField;
    }

    public BarCountPanel() {
        this.checkBox = new JCheckBox();
        this.barLabel1 = new TagLabel("Bar_count_label_1");
        this.barLabel2 = new TagLabel("Bar_count_label_2");
        this.barCountField = DocumentFormat.create(3, true);
        this.listeners = new ListenerList<>();
        setLayout(new DelegatingLayout<>(new BoxLayout(this, BoxLayout.X_AXIS)));
        setOpaque(false);
        this.checkBox.setOpaque(false);
        this.barLabel1.setOpaque(false);
        this.barLabel2.setOpaque(false);
        // The add order sets the left-to-right order: box, first label, gap, field, gap, second
        // label.
        add(this.checkBox);
        add(this.barLabel1);
        add(Box.createHorizontalStrut(6));
        add(this.barCountField);
        add(Box.createHorizontalStrut(6));
        add(this.barLabel2);
        ComponentUtil.applyFieldStyle(this.barCountField);
        getCheckBox().addActionListener(new ToolbarActionListener(this));
    }

    public void addListener(ValueListener<Boolean> listener) {
        this.listeners.addListener(listener);
    }

    public void removeListener(ValueListener<Boolean> listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void setEnabled(boolean z) {
        int flowGuard = ChartWindowConfig.flowGuard;
        this.checkBox.setEnabled(z);
        DocumentFormat documentFormat = this.barCountField;
        boolean flag = z;
        // With flowGuard at zero the field needs both z and a checked box; otherwise it just
        // follows z like the other parts.
        if (flowGuard == 0) {
            if (flag) {
                flag = isChecked();
            } else {
                flag = false;
            }
        }

        documentFormat.setEnabled(flag);
        this.barLabel1.setEnabled(z);
        this.barLabel2.setEnabled(z);
        super.setEnabled(z);
    }

    public boolean isChecked() {
        return this.checkBox.isSelected();
    }

    /**
     * setSelected fires no action event, so this path does not reach the ToolbarActionListener;
     * the field is enabled here directly instead.
     */
    public void setChecked(boolean isChecked) {
        this.checkBox.setSelected(isChecked);
        this.barCountField.setEnabled(isChecked);
    }

    public int getBarCount() {
        // Text that getNumber cannot read surfaces as a RuntimeException and yields 0, which
        // isPositive treats as off.
        try {
            return (int) this.barCountField.getNumber();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void setBarCount(int barCount) {
        this.barCountField.setText(String.valueOf(barCount));
    }

    /**
     * With flowGuard at zero this is barCount > 0, so 0 and negatives give false; otherwise the
     * low bit of barCount is tested, e.g. 3 gives true and 4 false.
     */
    public static boolean isPositive(int barCount) {
        int flag = barCount;
        if (ChartWindowConfig.flowGuard == 0) {
            flag = flag > 0 ? 1 : 0;
        }

        return (flag & 1) != 0;
    }

    /**
     * Package access to private state for the listener classes.
     */
    static DocumentFormat getBarCountFieldOf(BarCountPanel barCountPanel) {
        return barCountPanel.barCountField;
    }

    static ListenerList getListenersOf(BarCountPanel barCountPanel) {
        return barCountPanel.listeners;
    }
}
