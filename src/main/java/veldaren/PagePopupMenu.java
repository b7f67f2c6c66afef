package veldaren;

import javax.swing.JPopupMenu;

/**
 * The popup menu of a page.
 */
public class PagePopupMenu extends JPopupMenu
{
}
