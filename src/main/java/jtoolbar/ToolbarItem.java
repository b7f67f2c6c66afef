package jtoolbar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import trader.action.ActionHandler;
import trader.common.IconSource;

/**
 * A button of a toolbar, made from an action, with its text drawn beside the icon. The label
 * style and the icon style show or hide the text and the icon.
 */
public class ToolbarItem extends JPanel {
    private static final long serialVersionUID = 1L;

    private final JButton m_button;
    private final TextPainter m_text;
    private final Component m_leadingBorder = Box.createHorizontalStrut(2);
    private final Component m_separator = new JSeparator(SwingConstants.VERTICAL);
    private final IconSource m_iconSource;

    public ToolbarItem(ActionHandler action, boolean showText) {
        super(new BorderLayout());
        m_button = new JButton(action);
        m_button.setHideActionText(true);
        Object name = action.getValue(Action.NAME);
        m_text = new TextPainter(name == null ? "" : name.toString());
        m_text.setVisible(showText);
        m_iconSource = new IconOf(m_button.getIcon());
        add(m_button, BorderLayout.CENTER);
        add(m_text, BorderLayout.EAST);
    }

    /** A named item without an action, such as the standard items of the main toolbar. */
    public ToolbarItem(String name) {
        super(new BorderLayout());
        m_button = new JButton(name);
        m_text = new TextPainter(name);
        m_iconSource = new IconOf(null);
        add(m_button, BorderLayout.CENTER);
    }

    public JButton getButton() {
        return m_button;
    }

    public TextPainter getTextPainter() {
        return m_text;
    }

    public Icon getIcon() {
        return m_button.getIcon();
    }

    public IconSource getIconSource() {
        return m_iconSource;
    }

    /** The gap put before the item on a toolbar. */
    public Component getLeadingBorder() {
        return m_leadingBorder;
    }

    /** The line put after the item on a toolbar. */
    public Component getSeparator() {
        return m_separator;
    }

    public void setItemOpaque(boolean opaque) {
        setOpaque(opaque);
    }

    /** A flat item draws no button border or background. */
    public void setFlat(boolean flat) {
        m_button.setBorderPainted(!flat);
        m_button.setContentAreaFilled(!flat);
    }

    /** {@link ActionHandler#STYLE_SHOWN} shows the text, anything else hides it. */
    public void setLabelStyle(int style) {
        m_text.setVisible(style == ActionHandler.STYLE_SHOWN);
    }

    /** {@link ActionHandler#STYLE_SHOWN} shows the icon, anything else hides it. */
    public void setIconStyle(int style) {
        m_button.setIcon(style == ActionHandler.STYLE_SHOWN ? m_iconSource.getIcon() : null);
    }

    /** True when the item is not shown, so a toolbar leaves it out. */
    public boolean isHidden() {
        return !isVisible();
    }

    /** True when the item is left out of the toolbar's layout. */
    public boolean isExcluded() {
        return isHidden();
    }

    @Override
    public String toString() {
        return m_text.getText();
    }

    /** The images of the item's icon. */
    private static final class IconOf implements IconSource {
        private final Icon m_icon;

        IconOf(Icon icon) {
            m_icon = icon;
        }

        @Override
        public IconSource getParent() {
            return null;
        }

        @Override
        public Image getSourceImage() {
            int w = m_icon == null ? 1 : Math.max(1, m_icon.getIconWidth());
            int h = m_icon == null ? 1 : Math.max(1, m_icon.getIconHeight());
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            if (m_icon != null) {
                Graphics2D g = img.createGraphics();
                m_icon.paintIcon(null, g, 0, 0);
                g.dispose();
            }
            return img;
        }

        @Override
        public Icon getIcon() {
            return m_icon;
        }

        @Override
        public Icon getDisabledIcon() {
            return new ImageIcon(getScaledImage(Math.max(1, getSourceImage().getWidth(null)), 0f));
        }

        @Override
        public Icon getSelectedIcon() {
            return m_icon;
        }

        @Override
        public Image getLargeImage() {
            return getScaledImage(32);
        }

        @Override
        public Image getLargeImageAlt() {
            return getLargeImage();
        }

        @Override
        public Image getScaledImage(int sideLength) {
            return getSourceImage().getScaledInstance(sideLength, sideLength, Image.SCALE_SMOOTH);
        }

        @Override
        public Image getScaledImage(int sideLength, float saturationScale) {
            BufferedImage src = (BufferedImage) getSourceImage();
            BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < src.getHeight(); y++) {
                for (int x = 0; x < src.getWidth(); x++) {
                    int argb = src.getRGB(x, y);
                    float[] hsb = java.awt.Color.RGBtoHSB((argb >> 16) & 255, (argb >> 8) & 255, argb & 255, null);
                    int rgb = java.awt.Color.HSBtoRGB(hsb[0], Math.min(1f, hsb[1] * saturationScale), hsb[2]);
                    out.setRGB(x, y, (argb & 0xff000000) | (rgb & 0xffffff));
                }
            }
            return out.getScaledInstance(sideLength, sideLength, Image.SCALE_SMOOTH);
        }

        @Override
        public Image getFallbackImage() {
            BufferedImage src = (BufferedImage) getSourceImage();
            BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < src.getHeight(); y++) {
                for (int x = 0; x < src.getWidth(); x++) {
                    int alpha = (src.getRGB(x, y) >>> 24);
                    int gray = 255 - alpha;
                    out.setRGB(x, y, 0xff000000 | (gray << 16) | (gray << 8) | gray);
                }
            }
            return out;
        }
    }
}
