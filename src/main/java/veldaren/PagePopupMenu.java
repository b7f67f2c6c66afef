package veldaren;

import javax.swing.JPopupMenu;

public class PagePopupMenu extends JPopupMenu
{
}
