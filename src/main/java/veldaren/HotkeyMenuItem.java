package veldaren;

import javax.swing.JMenuItem;

public class HotkeyMenuItem extends JMenuItem
{
}
