package veldaren;

import javax.swing.JPopupMenu;

public class TabPopupMenu extends JPopupMenu
{
}
