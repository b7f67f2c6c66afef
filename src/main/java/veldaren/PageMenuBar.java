package veldaren;

import javax.swing.JMenuBar;

/**
 * The menu bar of a page.
 */
public class PageMenuBar extends JMenuBar
{
    public PageMenuBar()
    {
        setBorderPainted(false);
    }
}
