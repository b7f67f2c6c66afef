package veldaren;

import javax.swing.JPopupMenu;

public class ActionPopupMenu extends JPopupMenu
{
}
