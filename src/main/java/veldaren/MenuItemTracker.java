package veldaren;

import javax.swing.JMenuItem;

public class MenuItemTracker extends JMenuItem
{
}
