package veldaren;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Gives a group of buttons one common size: that of the largest of them.
 */
public class ButtonSizeGroup
{
    private final List<JComponent> m_buttons = new ArrayList<JComponent>();

    public void add(JComponent button)
    {
        m_buttons.add(button);
    }

    public void apply()
    {
        int w = 0;
        int h = 0;
        for (JComponent b : m_buttons) {
            b.setPreferredSize(null);
            Dimension d = b.getPreferredSize();
            w = Math.max(w, d.width);
            h = Math.max(h, d.height);
        }
        Dimension size = new Dimension(w, h);
        for (JComponent b : m_buttons) {
            b.setPreferredSize(size);
            b.setMinimumSize(size);
            b.setMaximumSize(size);
        }
    }
}
