package veldaren;

import javax.swing.JMenu;

public class TagMenu extends JMenu
{
}
