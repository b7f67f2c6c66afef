package veldaren;

import javax.swing.JMenu;

public class TitledMenu extends JMenu
{
}
