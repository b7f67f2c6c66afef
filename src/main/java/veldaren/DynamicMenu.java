package veldaren;

import javax.swing.JMenu;

public class DynamicMenu extends JMenu
{
}
