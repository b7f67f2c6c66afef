/*
 * Lays out the title label and the controls panel of a CompositionTilePanel side by side within
 * the container's insets. The controls take the width of the frozen panel's right scroll pane plus
 * its vertical scrollbar, plus any slack left by the table, and sit at the right. The title fills
 * the rest. When that width does not fit, the title takes the full width and the controls get zero
 * width.
 */
package feature.pb.ui.tile_composition;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import veldaren.layout.LayoutAdapter;

import obtator.jutils.ExceptionCauses;

class CompositionLayoutManager extends LayoutAdapter
{
    final CompositionTilePanel owner;

    CompositionLayoutManager(CompositionTilePanel compositiontilepanel)
    {
        super();
        owner = compositiontilepanel;
    }

    @Override
    public void layoutContainer(Container container)
    {
        boolean flag = StrategyCompositionWeightType.trackingFlag;
        Insets insets = container.getInsets();
        int x = insets.left;
        int y = insets.top;
        int w = container.getWidth() - insets.left - insets.right;
        int h = container.getHeight() - insets.top - insets.bottom;
        // The preferred size of the scrolling part; the scrollbar width is added so the controls
        // span the scrolled columns and the bar.
        Dimension dimension = CompositionTilePanel.getFrozenPanel(owner).getRightScrollPane().getPreferredSize();

        dimension.width += CompositionTilePanel.getFrozenPanel(owner).getRightScrollPane().getVerticalScrollBar().getPreferredSize().width;
        if(flag)
        {
            CompositionTilePanel.getControlsPanel(owner).setBounds(x, y, 0, h);
        } else if(dimension.width < w)
        {
            // k is the slack left after the frozen table and the scrolling part. For w 500, frozen
            // 200 and scroll part 250, k is 50 and then 48, so the title gets 202 and the controls
            // get 298.
            int k = w - CompositionTilePanel.getFrozenPanel(owner).getFrozenTable().getPreferredSize().width - dimension.width;
            if(k > 0)
            {
                k -= 2;
            } else
            {
                // With no slack, the controls get exactly the scroll part's width.
                k = 0;
            }
            CompositionTilePanel.getTitleLabel(owner).setBounds(x, y, w - dimension.width - k, h);
            CompositionTilePanel.getControlsPanel(owner).setBounds(x + w - dimension.width - k, y, dimension.width + k, h);
            if(flag)
            {
                CompositionTilePanel.getTitleLabel(owner).setBounds(x, y, w, h);
                CompositionTilePanel.getControlsPanel(owner).setBounds(x, y, 0, h);
            }
        } else
        {
            // If the scrolling part is too wide, the controls collapse to zero width and the title
            // takes everything.
            CompositionTilePanel.getTitleLabel(owner).setBounds(x, y, w, h);
            CompositionTilePanel.getControlsPanel(owner).setBounds(x, y, 0, h);
        }
        if (ExceptionCauses.counter != 0) StrategyCompositionWeightType.trackingFlag = !flag;
    }
}
