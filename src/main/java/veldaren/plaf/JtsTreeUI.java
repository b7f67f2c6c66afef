package veldaren.plaf;

import javax.swing.plaf.basic.BasicTreeUI;

/**
 * The tree UI of the application: the tree's lines are not drawn.
 */
public class JtsTreeUI extends BasicTreeUI
{
    @Override
    protected boolean getShowsRootHandles()
    {
        return true;
    }

    @Override
    protected void paintHorizontalLine(java.awt.Graphics g, javax.swing.JComponent c, int y, int left, int right)
    {
    }

    @Override
    protected void paintVerticalLine(java.awt.Graphics g, javax.swing.JComponent c, int x, int top, int bottom)
    {
    }
}
