package veldaren;

import javax.swing.JMenu;

public class PageMenu extends JMenu
{
}
