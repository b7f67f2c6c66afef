package veldaren.plaf.buttons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

import feature.font.FontType;

/**
 * A panel with a gradient background and a border around its button; the button is also its
 * label, whose text tells what pressing it does.
 */
public class GradientButton extends JPanel
{
    private final ColorButton m_button;
    private Color m_gradientFrom = new Color(0x4b4b4b);
    private Color m_gradientTo = new Color(0x323232);
    private Color m_borderColor = Color.GRAY;

    public GradientButton(Action action, FontType fontType)
    {
        super(new BorderLayout());
        setOpaque(false);
        m_button = new ColorButton(action, fontType);
        m_button.setDecorated(false);
        add(m_button, BorderLayout.CENTER);
        refresh();
    }

    public ColorButton getLabel()
    {
        return m_button;
    }

    public void setGradientFrom(Color color)
    {
        m_gradientFrom = color;
    }

    public void setGradientTo(Color color)
    {
        m_gradientTo = color;
    }

    public void setBorderColor(Color color)
    {
        m_borderColor = color;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        m_button.setEnabled(enabled);
    }

    /**
     * Shows the colors set since the last refresh.
     */
    public void refresh()
    {
        m_button.setGradientColors(m_gradientFrom, m_gradientTo);
        setBorder(BorderFactory.createLineBorder(m_borderColor));
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setPaint(new GradientPaint(0, 0, m_gradientFrom, 0, getHeight(), m_gradientTo));
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.dispose();
    }
}
