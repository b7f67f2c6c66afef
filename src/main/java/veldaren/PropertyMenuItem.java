package veldaren;

import javax.swing.JMenuItem;

public class PropertyMenuItem extends JMenuItem
{
}
