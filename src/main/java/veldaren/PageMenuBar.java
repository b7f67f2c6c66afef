package veldaren;

import javax.swing.JMenuBar;

public class PageMenuBar extends JMenuBar
{
}
