/*
 * Settings panel that shows each time-and-sales color as the background of a read-only text field,
 * with a Change button beside each for picking a new color. Rows go into a three-column grid as
 * label, swatch and button, and which rows appear depends on session features and flowGuard. The
 * Restore defaults button, the Change buttons and the ColorsListener use package classes that
 * reach the fields and the TimeSalesColors model through the static accessors at the end. refresh
 * paints every swatch from the model, and addColorsListener registers a ColorsListener on that
 * model.
 */
package cybezo.settings;

import feature.configure.data_holders.layout.ColorSwatch;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.AppContext;

import jutils.ErrorLog;

import trader.common.tag.TagButton;
import trader.common.tag.TagLabel;
import trader.common.tag.TimeTagLabels;

public class TimeSalesColorsPanel extends JPanel {
    private final JTextField upTickField;
    private final JTextField downTickField;
    private final JTextField noChangeField;
    private final JTextField foregroundField;
    private final JTextField backgroundField;
    private final JTextField sizeMultipleField;
    private final JTextField unreportedField;
    /**
     * The model that refresh paints from and that addColorsListener listens to.
     */
    private final TimeSalesColors colors;

    private static AppContext getSession() {
        return AppContext.instance();
    }

    public TimeSalesColorsPanel(TimeSalesColors value) {
        super(new BorderLayout());
        this.upTickField = new JTextField();
        this.downTickField = new JTextField();
        this.noChangeField = new JTextField();
        this.foregroundField = new JTextField();
        this.backgroundField = new JTextField();
        this.sizeMultipleField = new JTextField();
        this.unreportedField = new JTextField();
        int flowGuard = ChartWindowConfig.flowGuard;
        this.colors = value;
        // The fields serve only as color swatches; colors change through the Change buttons.
        this.upTickField.setEditable(false);
        this.downTickField.setEditable(false);
        this.noChangeField.setEditable(false);
        this.foregroundField.setEditable(false);
        this.backgroundField.setEditable(false);
        this.sizeMultipleField.setEditable(false);
        this.unreportedField.setEditable(false);
        // Zero rows means any number of rows in three columns, so each entry must add exactly
        // three components, or later rows shift.
        JPanel jPanel = new JPanel(new GridLayout(0, 3));
        jPanel.add(new TagLabel("Up_tick"));
        jPanel.add(this.upTickField);
        jPanel.add(createChangeButton(this.upTickField));
        jPanel.add(new TagLabel("Down_tick"));
        jPanel.add(this.downTickField);
        jPanel.add(createChangeButton(this.downTickField));
        boolean z = getSession().features().usesTwoTickColors();
        // With flowGuard at zero the no-change row appears only when usesTwoTickColors is false;
        // foreground, background and size-multiple rows always follow, and z is read again for the
        // next test.
        if (flowGuard == 0) {
            if (!z) {
                jPanel.add(new TagLabel("No_change_tick"));
                jPanel.add(this.noChangeField);
                jPanel.add(createChangeButton(this.noChangeField));
            }
            jPanel.add(new TagLabel("Foreground"));
            jPanel.add(this.foregroundField);
            jPanel.add(createChangeButton(this.foregroundField));
            jPanel.add(new TagLabel("Background"));
            jPanel.add(this.backgroundField);
            jPanel.add(createChangeButton(this.backgroundField));
            jPanel.add(new TagLabel("Size_multiple_trades"));
            jPanel.add(this.sizeMultipleField);
            jPanel.add(createChangeButton(this.sizeMultipleField));
            z = getSession().features().usesTwoTickColors();
        }
        // The unreported row needs both usesTwoTickColors and showsUnreportedTrades. E.g. a
        // two-color session that shows unreported trades gets up, down, foreground, background,
        // size multiple and unreported: six rows.
        if (z && getSession().features().showsUnreportedTrades()) {
            jPanel.add(new TagLabel("Unreported"));
            jPanel.add(this.unreportedField);
            jPanel.add(createChangeButton(this.unreportedField));
        }
        JButton button = new TagButton("Restore_defaults");
        button.addActionListener(new RestoreDefaultsListener(this));
        JPanel jPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        jPanel2.add(button);
        JPanel jPanel3 = new JPanel(new BorderLayout());
        jPanel3.add(jPanel, "Center");
        jPanel3.add(jPanel2, "South");
        // "First" is BorderLayout.PAGE_START, so the grid keeps its preferred height instead of
        // stretching to fill the panel.
        add(jPanel3, "First");
    }

    public void refresh() {
        showColors(this.colors);
    }

    public void addColorsListener() {
        this.colors.addListener(new ColorsListener(this));
    }

    /**
     * Paints every swatch, including no-change and unreported ones whose rows may be hidden.
     */
    private void showColors(TimeSalesColors timeSalesColors) {
        this.upTickField.setBackground(timeSalesColors.getUpTickColor());
        this.downTickField.setBackground(timeSalesColors.getDownTickColor());
        this.noChangeField.setBackground(timeSalesColors.getNoChangeColor());
        this.foregroundField.setBackground(timeSalesColors.getForegroundColor());
        this.backgroundField.setBackground(timeSalesColors.getBackgroundColor());
        this.sizeMultipleField.setBackground(timeSalesColors.getSizeMultipleColor());
        this.unreportedField.setBackground(timeSalesColors.getUnreportedColor());
    }

    /**
     * Each button gets its own ColorChangeListener bound to the one field beside it.
     */
    private JButton createChangeButton(JTextField textField) {
        JButton button = new TagButton("Change");
        button.addActionListener(createChangeListener(textField));
        return button;
    }

    private ActionListener createChangeListener(JTextField backgroundswatchdisplay) {
        return new ColorChangeListener(this, backgroundswatchdisplay);
    }

    /**
     * Sets the background to whatever ColorSwatch.choose returns for this panel and the current
     * color.
     */
    private void applyBackground(JComponent jComponent) {
        jComponent.setBackground(ColorSwatch.choose(this, jComponent.getBackground()));
    }

    private void editColors() {
        Object clone = this;
        // With flowGuard at zero, nothing happens unless the user confirms; defaults are then
        // restored on a clone, so the swatches show defaults while this method leaves this.colors
        // untouched.
        if (ChartWindowConfig.flowGuard == 0) {
            if (!ErrorLog.confirm((Component) clone, TimeTagLabels.RESTORE_DEFAULTS_LABEL.text())) {
                return;
            }
            clone = this.colors.clone();
        }
        TimeSalesColors defaults = (TimeSalesColors) clone;
        defaults.restoreDefaults();
        showColors(defaults);
    }

    /**
     * Package entry points for the listener classes, which cannot call the private methods
     * directly.
     */
    static void editColorsOf(TimeSalesColorsPanel timeSalesColorsPanel) {
        timeSalesColorsPanel.editColors();
    }

    static JTextField getUpTickFieldOf(TimeSalesColorsPanel timeSalesColorsPanel) {
        return timeSalesColorsPanel.upTickField;
    }

    static TimeSalesColors getColorsOf(TimeSalesColorsPanel timeSalesColorsPanel) {
        return timeSalesColorsPanel.colors;
    }

    static JTextField getDownTickFieldOf(TimeSalesColorsPanel timeSalesColorsPanel) {
        return timeSalesColorsPanel.downTickField;
    }

    static JTextField getNoChangeFieldOf(TimeSalesColorsPanel timeSalesColorsPanel) {
        return timeSalesColorsPanel.noChangeField;
    }

    static JTextField getForegroundFieldOf(TimeSalesColorsPanel timeSalesColorsPanel) {
        return timeSalesColorsPanel.foregroundField;
    }

    static JTextField getBackgroundFieldOf(TimeSalesColorsPanel timeSalesColorsPanel) {
        return timeSalesColorsPanel.backgroundField;
    }

    static JTextField getSizeMultipleFieldOf(TimeSalesColorsPanel timeSalesColorsPanel) {
        return timeSalesColorsPanel.sizeMultipleField;
    }

    static JTextField getUnreportedFieldOf(TimeSalesColorsPanel timeSalesColorsPanel) {
        return timeSalesColorsPanel.unreportedField;
    }

    static void applyBackgroundOf(TimeSalesColorsPanel timeSalesColorsPanel, JComponent jComponent) {
        timeSalesColorsPanel.applyBackground(jComponent);
    }
}
