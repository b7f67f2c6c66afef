package com.ib.support.gui;

import com.ib.indicators.ParameterSettings;
import com.ib.jolt.util.Function;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorPanel;
import com.ib.support.indicator.LoadContext;

import java.awt.GridLayout;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Settings editor of an indicator whose settings are kept in its parameters: one labelled field
 * per setting, loaded from the indicator instance and applied back to it.
 */
public abstract class BaseSettingsEditor<T extends ParameterSettings> extends JPanel implements IndicatorPanel {
    private static final Function<String, Integer> INTEGER_PARSER = new Function<String, Integer>() {
        @Override public Integer apply(String text) { return Integer.valueOf(text); }
    };

    private T settings;

    protected BaseSettingsEditor() {
        super(new GridLayout(0, 2, 4, 4));
    }

    protected abstract T createSettings();

    /** Shows the defaults of the settings. */
    public abstract void loadDefaults(LoadContext info);

    /** Copies the fields into the settings; a field that is not a value sets hasError. */
    public abstract void applyToSettings(IndicatorContext context, boolean forDefaults, AtomicBoolean hasError);

    @Override public JComponent getComponent() {
        return this;
    }

    /** Returns the settings being edited. */
    public T getSettings() {
        if (settings == null)
            settings = createSettings();
        return settings;
    }

    /** Loads the settings of the instance, or the defaults for a null context; subclasses then fill their fields. */
    public void loadSettings(IndicatorContext context, LoadContext info) {
        settings = createSettings();
        if (context != null)
            settings.load(context.getParameters());
    }

    /**
     * Applies the fields to the settings and, when all of them hold values, stores the settings in
     * the instance. Returns false when a field was rejected.
     */
    public boolean apply(IndicatorContext context, boolean forDefaults) {
        AtomicBoolean hasError = new AtomicBoolean();
        applyToSettings(context, forDefaults, hasError);
        if (hasError.get())
            return false;
        if (context != null)
            getSettings().store(context.getParameters());
        return true;
    }

    /** Adds a labelled field for a whole number. */
    protected ValueField<Integer> addIntegerField(String label) {
        ValueField<Integer> field = new ValueField<>(INTEGER_PARSER);
        add(new JLabel(label));
        add(field.getComponent());
        return field;
    }

    /**
     * Returns the value of a field, or the current setting when the field holds none; that is an
     * error unless only defaults are being applied.
     */
    protected int parseValue(Integer value, boolean forDefaults, int current, AtomicBoolean hasError) {
        if (value != null)
            return value.intValue();
        if (!forDefaults)
            hasError.set(true);
        return current;
    }
}
