package com.ib.support.gui;

import com.ib.jolt.util.Function;
import com.ib.support.indicator.IndicatorConfig;
import com.ib.support.indicator.IndicatorPanel;
import com.ib.support.indicator.ObjectWriter;

import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Settings editor built from typed settings, each shown in a control of its own and keyed by its
 * label. Values are read from the controls and written to the configuration through a writer.
 */
public abstract class SettingsEditorPanel<T> extends JPanel implements IndicatorPanel {
    private final Map<String, EditorSetting<?>> settingsByKey = new LinkedHashMap<>();
    private final T settings = createSettings();
    private ObjectWriter writer;

    protected SettingsEditorPanel() {
        super(new GridLayout(0, 2, 4, 4));
    }

    protected abstract T createSettings();

    /** Reads the controls into the settings; with load, controls that hold no value are not an error. */
    public abstract void readValues(IndicatorConfig config, boolean load, AtomicBoolean canceled);

    /** Makes the writer the target of the settings written next; subclasses then write theirs. */
    public void writeValues(IndicatorConfig config, ObjectWriter objectWriter) {
        writer = objectWriter;
    }

    @Override public JComponent getComponent() {
        return this;
    }

    public T getSettings() {
        return settings;
    }

    /** Adds a number setting that accepts values from min to max. */
    protected EditorSetting<Double> doubleSetting(String label, final double min, final double max) {
        return add(label, new JTextField(6), new Function<String, Double>() {
            @Override public Double apply(String text) {
                double value = Double.parseDouble(text);
                return value < min || value > max ? null : value;
            }
        });
    }

    /** Adds a whole number setting. */
    protected EditorSetting<Integer> intSetting(String label) {
        return add(label, new JTextField(6), new Function<String, Integer>() {
            @Override public Integer apply(String text) { return Integer.valueOf(text); }
        });
    }

    /** Adds an on/off setting. */
    protected EditorSetting<Boolean> boolSetting(String label) {
        return add(label, new JCheckBox(), new Function<String, Boolean>() {
            @Override public Boolean apply(String text) { return Boolean.valueOf(text); }
        });
    }

    /**
     * Returns the value of the setting with the key, or the default when its control holds none;
     * that cancels the reading unless values are being loaded.
     */
    @SuppressWarnings("unchecked")
    protected <V> V readValue(String key, boolean load, V defaultValue, AtomicBoolean canceled) {
        EditorSetting<?> setting = settingsByKey.get(key);
        V value = setting == null ? null : (V)setting.read();
        if (value != null)
            return value;
        if (!load)
            canceled.set(true);
        return defaultValue;
    }

    void write(String key, Object value) {
        if (writer != null)
            writer.write(key, value);
    }

    private <V> EditorSetting<V> add(String label, JComponent control, Function<String, V> parser) {
        EditorSetting<V> setting = new EditorSetting<>(this, label, control, parser);
        settingsByKey.put(label, setting);
        add(new JLabel(label));
        add(control);
        return setting;
    }
}
