package veldaren;

import javax.swing.JMenuItem;

public abstract class ConditionalMenuItem extends JMenuItem
{
}
