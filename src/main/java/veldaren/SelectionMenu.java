package veldaren;

import javax.swing.JMenu;

public class SelectionMenu extends JMenu
{
}
