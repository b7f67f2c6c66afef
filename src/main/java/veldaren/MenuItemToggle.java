package veldaren;

import javax.swing.JCheckBoxMenuItem;

public class MenuItemToggle extends JCheckBoxMenuItem
{
}
