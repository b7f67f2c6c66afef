package com.ib.support.gui;

import com.ib.indicators.IndicatorConfig;
import com.ib.support.indicator.IndicatorPanel;
import com.ib.support.indicator.IndicatorSettings;
import com.ib.support.indicator.PanelContext;

import java.awt.GridLayout;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Settings panel of an indicator whose settings are kept in its stored settings: one labelled
 * field per setting, filled from the stored settings and read back into them.
 */
public abstract class SettingsPanel<T extends IndicatorConfig> extends JPanel implements IndicatorPanel {
    private T settings;

    protected SettingsPanel() {
        super(new GridLayout(0, 2, 4, 4));
    }

    protected abstract T createSettings();

    /** Copies the fields into the settings; with validate, a field that is not a number clears valid. */
    public abstract void updateSettingsFromFields(IndicatorSettings values, boolean validate, AtomicBoolean valid);

    @Override public JComponent getComponent() {
        return this;
    }

    /** Shows the defaults of the settings. */
    public void applyDefaults(PanelContext panelContext) {
        populateFields(null, panelContext);
    }

    /** Loads the stored settings, or the defaults for null; subclasses then fill their fields. */
    public void populateFields(IndicatorSettings values, PanelContext panelContext) {
        settings = createSettings();
        settings.loadSettings(values);
    }

    /**
     * Reads the fields into the settings and, when all of them hold numbers, stores the settings.
     * Returns false when a field was rejected.
     */
    public boolean apply(IndicatorSettings values, boolean validate) {
        AtomicBoolean valid = new AtomicBoolean(true);
        updateSettingsFromFields(values, validate, valid);
        if (!valid.get())
            return false;
        settings().saveSettings(values);
        return true;
    }

    protected T settings() {
        if (settings == null)
            settings = createSettings();
        return settings;
    }

    /** Adds a labelled number field. */
    protected <N extends Number> NumberField<N> createField(String label) {
        NumberField<N> field = new NumberField<>();
        add(new JLabel(label));
        add(field.getComponent());
        return field;
    }

    /** Returns the whole number in the field, or current when it holds none; with validate that clears valid. */
    protected int readIntField(JTextField field, boolean validate, int current, AtomicBoolean valid) {
        try {
            return Integer.parseInt(field.getText().trim());
        }
        catch (NumberFormatException e) {
            if (validate)
                valid.set(false);
            return current;
        }
    }
}
