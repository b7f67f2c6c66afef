package ia.altatec.view;

import com.ib.nia.omed.model.DomainRange;
import com.ib.nia.omed.model.PriceShiftSettings;

import ia.altatec.AltaTecContent;

import java.util.EnumMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import ji18n.Language;

import jutils.ErrorLog;

/**
 * The extra chart options of a tab: the strike range shown, and the base percentage and daily
 * increment of the price shift, which can be edited only while they are set.
 */
final class ExtraOptionsPanel extends JPanel {
    private final Map<DomainRange.Mode, JRadioButton> rangeButtons = new EnumMap<>(DomainRange.Mode.class);
    private final ButtonGroup rangeGroup = new ButtonGroup();
    private final JTextField basePercentageField = new JTextField(6);
    private final JTextField dailyIncrementField = new JTextField(6);
    private PriceShiftSettings settings = new PriceShiftSettings();

    ExtraOptionsPanel() {
        super(null);
    }

    /** Builds the range buttons and the two fields. */
    void build() {
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        for (DomainRange.Mode mode : DomainRange.Mode.values()) {
            JRadioButton button = new JRadioButton(Language.get(mode.name()));
            button.addItemListener(new ModeToggleListener(this));
            rangeGroup.add(button);
            rangeButtons.put(mode, button);
            add(button);
        }
        add(new JLabel(Language.get("Base_Percentage")));
        add(basePercentageField);
        add(new JLabel(Language.get("Daily_Increment")));
        add(dailyIncrementField);
    }

    /** Enables each field while its value is set. */
    void refresh() {
        basePercentageField.setEnabled(hasValue(settings.getBasePercentage()));
        dailyIncrementField.setEnabled(hasValue(settings.getDailyIncrement()));
    }

    void loadFrom(AltaTecContent content) {
        settings = content.getPriceShiftSettings();
        basePercentageField.setText(textOf(settings.getBasePercentage()));
        dailyIncrementField.setText(textOf(settings.getDailyIncrement()));
        JRadioButton selected = rangeButtons.get(content.getDomainRangeMode());
        if (selected != null)
            selected.setSelected(true);
        content.getVolPriceChoices().addListener(new VolPriceRadioListener(this));
        content.getVolPriceChoices().update();
    }

    void saveTo(AltaTecContent content) {
        for (Map.Entry<DomainRange.Mode, JRadioButton> e : rangeButtons.entrySet()) {
            if (e.getValue().isSelected())
                content.setDomainRangeMode(e.getKey());
        }
        if (basePercentageField.isEnabled())
            settings.setBasePercentage(parse(basePercentageField.getText(), settings.getBasePercentage()));
        if (dailyIncrementField.isEnabled())
            settings.setDailyIncrement(parse(dailyIncrementField.getText(), settings.getDailyIncrement()));
    }

    private static String textOf(double value) {
        return hasValue(value) ? String.valueOf(value) : "";
    }

    /** The number in the text, or the old value when the text is not a number. */
    private static double parse(String text, double old) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return old;
        }
    }

    static PriceShiftSettings getSettings(ExtraOptionsPanel container) {
        return container.settings;
    }

    static JTextField getBasePercentageField(ExtraOptionsPanel container) {
        return container.basePercentageField;
    }

    static JTextField getDailyIncrementField(ExtraOptionsPanel container) {
        return container.dailyIncrementField;
    }

    static Map<DomainRange.Mode, JRadioButton> getRangeButtons(ExtraOptionsPanel container) {
        return container.rangeButtons;
    }

    static boolean hasValue(double value) {
        return ErrorLog.isValid(value);
    }
}
