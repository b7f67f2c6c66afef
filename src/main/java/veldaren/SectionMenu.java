package veldaren;

import javax.swing.JMenu;

public class SectionMenu extends JMenu
{
}
