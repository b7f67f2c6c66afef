/*
 * Lets the user pick a percentage with buttons for 100, 75, 50 and 25, or type a custom value into
 * a numeric field in the last cell. The constructor configures the field and registers listeners
 * that link typing and focus in the field to the selection. It then builds one row with a button
 * for each fixed option and the field for the custom option. getPercent reads the selected option
 * and takes the field's number when the custom option is chosen; toAmount scales an amount by that
 * percent.
 */
package feature.pb.ui.sidecar;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import veldaren.layout.CellConstraints;
import veldaren.layout.TableLayout;
import veldaren.layout.TableLayoutSpec;
import veldaren.switchcomponent.SwitchButton;
import veldaren.switchcomponent.SwitchOption;
import veldaren.switchcomponent.SwitchOptionList;
import veldaren.switchcomponent.SwitchOptions;
import veldaren.switchcomponent.SwitchSelectionListener;
import veldaren.switchcomponent.SwitchStyle;

import trader.common.document.DocumentFormat;
import trader.common.document.NumericDocument;

public class PercentSwitchPanel
extends HotkeyWindowHolder {
    /**
     * Field for the custom percentage, also handed to package code through getField and
     * textFieldOf.
     */
    private final DocumentFormat percentField = DocumentFormat.create(6, false);

    public PercentSwitchPanel(SwitchStyle switchStyle) {
        super(switchStyle);
        ((NumericDocument)this.percentField.getDocument()).setNegativeAllowed(false);
        this.percentField.setPrecision(4);
        this.percentField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.percentField.setPlaceholder(trader.common.tag.TimeTagLabels.CUSTOM_TEXT.getText() + " " + "%", 4);
        // Edits to the field notify ComponentSelectAction, and focus changes go to
        // PercentFocusListener.
        this.percentField.getDocument().addDocumentListener(new ComponentSelectAction(this));
        this.percentField.addFocusListener(new PercentFocusListener(this));
        // The order of the options matters: buildLayout puts the field in the last cell, so the
        // custom option must be added last.
        SwitchOptions options = new SwitchOptions(true);
        options.add(new PercentOption(100));
        options.add(new PercentOption(75));
        options.add(new PercentOption(50));
        options.add(new PercentOption(25));
        // This option, built from a label and a tooltip, is the custom option that getPercent
        // checks for.
        options.add(new PercentOption(trader.common.tag.TimeTagLabels.CUSTOM_TEXT.getText() + " " + "%", trader.common.tag.TimeTagLabels.CUSTOM_PERCENT_TOOLTIP.getText()));
        options.addSelectionListener(new SwitchSelectionListener(this));
        this.buildLayout(options);
    }

    public double getPercent() {
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        // An empty selection returns 0.0, so toAmount then gives 0 for any amount.
        List<?> list = this.getSelectionModel().getSelected();
        Object selected = list;
        if (!suppressed) {
            if (list.isEmpty()) {
                return 0.0;
            }
            selected = list.get(0);
        }
        PercentOption percentOption = (PercentOption) selected;
        // For example, selecting 75 gives 75.0, while the custom option with 12.5 typed in returns
        // 12.5 straight from the field.
        int value = percentOption.getValue();
        double percent;
        if (!suppressed) {
            // -1 marks the custom option, whose value comes from the text field
            if (value == -1) {
                percent = this.percentField.getNumber();
                if (!suppressed) return percent;
            }
            value = percentOption.getValue();
        }
        percent = value;
        return percent;
    }

    /** The field of the custom percentage. */
    DocumentFormat getTextField() {
        return this.percentField;
    }

    protected void onSwitch() {
    }

    private void buildLayout(SwitchOptionList optionList) {
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        // Columns 0 to 3, which hold the fixed buttons, get identical settings below; column 4,
        // which holds the custom field, is configured differently.
        TableLayout gridBagLayout = new TableLayout(1, 3, 1, optionList.size());
        this.setLayout(gridBagLayout);
        TableLayoutSpec gridBagLayouter = gridBagLayout.getSpec();
        gridBagLayouter.setRow(0, 3, 0, 0);
        gridBagLayouter.setColumn(0, 0, 20, 0);
        gridBagLayouter.setColumn(1, 0, 20, 0);
        gridBagLayouter.setColumn(2, 0, 20, 0);
        gridBagLayouter.setColumn(3, 0, 20, 0);
        gridBagLayouter.setColumn(4, 3, 0, 1);
        this.setOptions(optionList);
        int index = 0;
        while (index < optionList.size()) {
            SwitchOption option = optionList.get(index);
            JComponent component;
            custom: {
                // the last option is edited through the percent field
                if (index == optionList.size() - 1) {
                    component = this.percentField;
                    // When the flag is not set, the field takes the last cell and no button is
                    // created for the custom option.
                    if (!suppressed) {
                        break custom;
                    }
                }
                SwitchButton button = this.getButtonFactory()
                        .decorate(new SwitchButton(option, this.getSelectionModel()
                                .getStyle()));
                // Each button gets a listener bound to that button, so a click is tied to its own
                // option.
                button.addSwitchListener(new SwitchActionListener(this, button));
                component = button;
            }
            this.add(component, new CellConstraints(0, 1, index, 1, 0, 3));
            index++;
            if (suppressed) {
                break;
            }
        }
    }

    /**
     * getField and textFieldOf both return the same field.
     */
    static DocumentFormat getField(PercentSwitchPanel percentSwitchPanel) {
        return percentSwitchPanel.percentField;
    }

    /**
     * For example, an amount of 2000 with 25 selected gives 2000 * 25 / 100 = 500.
     */
    public double toAmount(double amount) {
        return amount * this.getPercent() / 100.0;
    }


    static DocumentFormat textFieldOf(PercentSwitchPanel panel) {
        return panel.percentField;
    }
}
