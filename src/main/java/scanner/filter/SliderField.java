package scanner.filter;

import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSlider;

/**
 * A field whose value is picked on a slider between its minimum and maximum.
 */
public class SliderField extends AbstractField {
    private int m_min;

    private int m_max = 100;

    private int m_step = 10;

    @Override
    protected JComponent createEditor() {
        JSlider slider = new JSlider(m_min, m_max, m_min);
        SliderLabelConverter converter = new SliderLabelConverter(this);
        Hashtable<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
        for (int value = m_min; value <= m_max; value += Math.max(1, m_step)) {
            labels.put(value, new JLabel(converter.toText(value)));
        }
        slider.setLabelTable(labels);
        slider.setPaintLabels(true);
        slider.setMajorTickSpacing(Math.max(1, m_step));
        slider.setSnapToTicks(true);
        return slider;
    }

    /**
     * The slider's value as text.
     */
    public String getSliderValue() {
        return new SliderLabelConverter(this).toText(((JSlider) getEditor()).getValue());
    }

    @Override
    public String getValueText() {
        return getSliderValue();
    }

    @Override
    public void setValueText(String text) {
        JSlider slider = (JSlider) getEditor();
        slider.setValue(text == null || text.isEmpty() ? m_min : new SliderLabelConverter(this).fromText(text));
    }
}
