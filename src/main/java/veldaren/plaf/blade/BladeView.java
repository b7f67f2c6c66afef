package veldaren.plaf.blade;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import trader.tab.Tab;

/**
 * The view of one tab of a blade; subclasses fill it for the kind of tab.
 */
public class BladeView extends JPanel
{
    public BladeView(Tab tab)
    {
        super(new BorderLayout());
        setName(tab.getTabTitle());
    }
}
