package veldaren;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseListener;

import javax.swing.JSlider;

import feature.font.FontType;

/**
 * A slider of a weight as a share of a total, from 0 to 100. It never goes below its lower
 * bound, and its tool tip tells its label and the value in the text of its codec.
 */
public class WeightSlider extends JSlider
{
    private int m_total = 100;
    private int m_lowerBound;
    private TextCodec m_codec;
    private boolean m_reversed;
    private String m_label = "";

    public void setColor(Color color)
    {
        setForeground(color);
    }

    /**
     * Sets the codec of the value's text; a reversed slider shows 100 less the value.
     */
    public void setCodec(TextCodec codec, boolean reversed)
    {
        m_codec = codec;
        m_reversed = reversed;
    }

    public void setTotal(int total)
    {
        m_total = total;
    }

    /**
     * Sets the weight, as its share of the total.
     */
    public void setWeight(int weight)
    {
        setValue(m_total > 0 ? (int) Math.round(weight * 100.0 / m_total) : 0);
    }

    /** The value that the slider is set to. */
    public int getSelectedValue()
    {
        return getValue();
    }

    public void setLowerBound(int lowerBound)
    {
        m_lowerBound = lowerBound;
        if (getValue() < lowerBound)
            setValue(lowerBound);
    }

    @Override
    public void setValue(int n)
    {
        super.setValue(Math.max(n, m_lowerBound));
    }

    public void setSliderSize(Dimension size)
    {
        if (size != null)
            setPreferredSize(size);
    }

    public void setLabels(String label, String value)
    {
        m_label = label == null ? "" : label;
        setToolTipText(m_label + " " + (value == null ? "" : value));
    }

    public void applyFont(FontType fontType)
    {
        setFont(fontType.font());
    }

    /**
     * Hears when the mouse button is released on the slider.
     */
    public void addReleaseListener(MouseListener listener)
    {
        addMouseListener(listener);
    }

    /**
     * Shows the value again in the tool tip.
     */
    public void refresh()
    {
        int v = m_reversed ? 100 - getValue() : getValue();
        setLabels(m_label, m_codec != null ? m_codec.toText(v) : v + "%");
    }
}
