package veldaren.plaf.blade;

import javax.swing.JLabel;

/**
 * The label of a tab of a tab strip; it shows the tab's name again when refreshed.
 */
public abstract class TabLabelView extends JLabel
{
    public abstract void refresh();
}
