package trader.common;

import java.awt.Image;

import javax.swing.Icon;

/**
 * A source of the images and icons of one picture in its sizes and states.
 */
public interface IconSource
{
    /** The source this one is derived from, or null. */
    IconSource getParent();

    /** The picture at its own size. */
    Image getSourceImage();

    Icon getIcon();

    Icon getDisabledIcon();

    Icon getSelectedIcon();

    Image getLargeImage();

    Image getLargeImageAlt();

    Image getScaledImage(int sideLength);

    Image getScaledImage(int sideLength, float saturationScale);

    /** A gray image whose dark parts mark where the picture is opaque. */
    Image getFallbackImage();

    default Image getImage()
    {
        return getSourceImage();
    }

    /** The icon for the alternate state, or null when there is none. */
    default Icon getAltIcon()
    {
        return null;
    }

    /** The source to draw in place of this one. */
    default IconSource resolve()
    {
        return this;
    }
}
