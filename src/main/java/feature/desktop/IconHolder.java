package feature.desktop;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;

import feature.font.FontType;

import jclient.AppContext;

/**
 * A label whose icon is drawn for its font: when the font of its type changes, the icon is drawn
 * again at the new size.
 */
public class IconHolder extends JLabel {
    /**
     * Draws an icon for a font.
     */
    public interface IconFactory {
        Icon createIcon(Font font);
    }

    private final IconFactory m_iconFactory;

    public IconHolder(IconFactory iconFactory, FontType fontType) {
        m_iconFactory = iconFactory;
        FontIconUpdater updater = new FontIconUpdater(this);
        AppContext.getInstance().getFontManager().addListener(fontType, updater);
        updater.fontChanged(getFont());
    }

    static IconFactory getIconFactory(IconHolder holder) {
        return holder.m_iconFactory;
    }
}
