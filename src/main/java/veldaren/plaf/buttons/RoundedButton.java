package veldaren.plaf.buttons;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;

import javax.swing.Action;
import javax.swing.JButton;

import feature.font.FontType;

import veldaren.NameSource;

/**
 * A button painted as a vertical gradient with rounded corners, each of which may be square.
 * It has its own colors while pressed and under the mouse, and an inactive button is shown dim.
 * Its text may come from a name source.
 */
public class RoundedButton extends JButton
{
    private static final int ARC = 8;

    private FontType m_fontType;
    private Color m_gradientTop = Color.GRAY;
    private Color m_gradientBottom = Color.DARK_GRAY;
    private Color m_pressedTop;
    private Color m_pressedBottom;
    private Color m_rolloverTop;
    private Color m_rolloverBottom;
    private Color m_textColor = Color.WHITE;
    private boolean[] m_rounded = {true, true, true, true};
    private boolean m_decorated = true;
    private boolean m_active = true;
    private NameSource m_textProvider;

    public RoundedButton(Action action, FontType fontType)
    {
        super(action);
        m_fontType = fontType;
        setContentAreaFilled(false);
        setBorderPainted(false);
        setFocusPainted(false);
        setRolloverEnabled(true);
        setOpaque(false);
    }

    public FontType getFontType()
    {
        return m_fontType;
    }

    public void setFontType(FontType fontType)
    {
        m_fontType = fontType;
        repaint();
    }

    /**
     * The font of the text; the font type's font unless a subclass says otherwise.
     */
    protected Font getButtonFont()
    {
        return m_fontType != null ? m_fontType.font() : getFont();
    }

    public void setGradientColors(Color top, Color bottom)
    {
        m_gradientTop = top;
        m_gradientBottom = bottom;
        repaint();
    }

    public void setPressedColors(Color top, Color bottom)
    {
        m_pressedTop = top;
        m_pressedBottom = bottom;
    }

    public void setPressedColor(Color color)
    {
        setPressedColors(color, color);
    }

    public void setRolloverColors(Color top, Color bottom)
    {
        m_rolloverTop = top;
        m_rolloverBottom = bottom;
    }

    public void setTextColor(Color color)
    {
        m_textColor = color;
        repaint();
    }

    /**
     * Says which corners are rounded: top left, top right, bottom left, bottom right.
     */
    public void setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight)
    {
        m_rounded = new boolean[] {topLeft, topRight, bottomLeft, bottomRight};
        repaint();
    }

    /**
     * A decorated button has an outline.
     */
    public void setDecorated(boolean decorated)
    {
        m_decorated = decorated;
        repaint();
    }

    /**
     * An inactive button is shown dim; it can still be clicked.
     */
    public void setActive(boolean active)
    {
        m_active = active;
        repaint();
    }

    /**
     * Takes the text from the source each time the button is painted.
     */
    public void setTextProvider(NameSource provider)
    {
        m_textProvider = provider;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color top = m_gradientTop;
        Color bottom = m_gradientBottom;
        if (getModel().isPressed() && m_pressedTop != null) {
            top = m_pressedTop;
            bottom = m_pressedBottom;
        }
        else if (getModel().isRollover() && m_rolloverTop != null) {
            top = m_rolloverTop;
            bottom = m_rolloverBottom;
        }
        Path2D shape = shape(getWidth() - 1, getHeight() - 1);
        g2.setPaint(new GradientPaint(0, 0, top, 0, getHeight(), bottom));
        g2.fill(shape);
        if (m_decorated) {
            g2.setColor(bottom.darker());
            g2.draw(shape);
        }
        String text = m_textProvider != null ? m_textProvider.getName() : getText();
        if (text != null && !text.isEmpty()) {
            Font font = getButtonFont();
            g2.setFont(font);
            FontMetrics fm = g2.getFontMetrics(font);
            Color fg = isEnabled() ? m_textColor : Color.GRAY;
            if (!m_active)
                fg = new Color(fg.getRed(), fg.getGreen(), fg.getBlue(), 128);
            g2.setColor(fg);
            g2.drawString(text, (getWidth() - fm.stringWidth(text)) / 2, (getHeight() - fm.getHeight()) / 2 + fm.getAscent());
        }
        g2.dispose();
    }

    private Path2D shape(int w, int h)
    {
        int r = ARC / 2;
        int tl = m_rounded[0] ? r : 0;
        int tr = m_rounded[1] ? r : 0;
        int bl = m_rounded[2] ? r : 0;
        int br = m_rounded[3] ? r : 0;
        Path2D p = new Path2D.Float();
        p.moveTo(tl, 0);
        p.lineTo(w - tr, 0);
        p.quadTo(w, 0, w, tr);
        p.lineTo(w, h - br);
        p.quadTo(w, h, w - br, h);
        p.lineTo(bl, h);
        p.quadTo(0, h, 0, h - bl);
        p.lineTo(0, tl);
        p.quadTo(0, 0, tl, 0);
        p.closePath();
        return p;
    }
}
