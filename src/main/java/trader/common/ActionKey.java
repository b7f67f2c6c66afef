package trader.common;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import trader.common.tag.Tag;

/**
 * The key of an action with its text and icons. The icon image is read from the resource
 * icons/KEY.png beside this class; the rollover and pressed icons from KEY_rollover.png and
 * KEY_pressed.png, falling back to the normal icon. A key without an image shows a blank icon.
 */
public class ActionKey implements ButtonIcons, IconKey, Named, ImageResource, SettingsType, IconProvider
{
    /** Side of the blank icon that stands in for a missing image. */
    public static final int ICON_SIZE = 16;

    private final String m_key;
    private final String m_text;
    private ImageIcon m_icon;
    private Icon m_rolloverIcon;
    private Icon m_pressedIcon;

    public ActionKey(String key)
    {
        m_key = key;
        m_text = Tag.toDisplayText(key);
    }

    /** The icon of the key, which remembers the key it came from. */
    public KeyIcon getKey()
    {
        return key();
    }

    /** The icon of the key, which remembers the key it came from. */
    public KeyIcon key()
    {
        return new KeyIcon(this);
    }

    @Override
    public String getMenuKey()
    {
        return m_key;
    }

    public String text()
    {
        return m_text;
    }

    public String getText()
    {
        return m_text;
    }

    @Override
    public synchronized Icon getIcon()
    {
        if (m_icon == null) {
            m_icon = load(m_key);
            if (m_icon == null) {
                m_icon = new ImageIcon(new BufferedImage(ICON_SIZE, ICON_SIZE, BufferedImage.TYPE_INT_ARGB));
            }
        }
        return m_icon;
    }

    @Override
    public Icon icon()
    {
        return getIcon();
    }

    @Override
    public synchronized Icon getRolloverIcon()
    {
        if (m_rolloverIcon == null) {
            m_rolloverIcon = load(m_key + "_rollover");
            if (m_rolloverIcon == null) {
                m_rolloverIcon = getIcon();
            }
        }
        return m_rolloverIcon;
    }

    public synchronized Icon getPressedIcon()
    {
        if (m_pressedIcon == null) {
            m_pressedIcon = load(m_key + "_pressed");
            if (m_pressedIcon == null) {
                m_pressedIcon = getIcon();
            }
        }
        return m_pressedIcon;
    }

    @Override
    public Image getImage()
    {
        getIcon();
        return m_icon.getImage();
    }

    /** The image scaled to the given side. */
    public Image image(int size)
    {
        return getImage().getScaledInstance(size, size, Image.SCALE_SMOOTH);
    }

    @Override
    public String toString()
    {
        return m_key;
    }

    private static ImageIcon load(String name)
    {
        final URL url = ActionKey.class.getResource("icons/" + name + ".png");
        return url == null ? null : new ImageIcon(url);
    }

    /**
     * The icon of an action key, drawn as the key's icon; an action that is given it can find its
     * key again.
     */
    public static final class KeyIcon implements Icon
    {
        private final ActionKey m_owner;

        KeyIcon(ActionKey owner)
        {
            m_owner = owner;
        }

        public ActionKey getActionKey()
        {
            return m_owner;
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            m_owner.getIcon().paintIcon(c, g, x, y);
        }

        @Override
        public int getIconWidth()
        {
            return m_owner.getIcon().getIconWidth();
        }

        @Override
        public int getIconHeight()
        {
            return m_owner.getIcon().getIconHeight();
        }
    }
}
