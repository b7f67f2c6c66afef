package trader.common;

import javax.swing.Icon;

/**
 * The icons of an icon button: the normal one and the one shown under the mouse.
 */
public interface ButtonIcons
{
    Icon getIcon();

    Icon getRolloverIcon();
}
