/*
 * Composition table whose preferred width is widened to at least the preferred width of the
 * panel's controls, so the toolbar fits above it. The height, and any width already large enough,
 * come from the superclass unchanged.
 */
package feature.pb.ui.tile_composition;

import feature.desktop.tiles.table.TileTableModel;
import feature.font.FontType;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * The customized view on the composition table.
 */
class StrategyCompositionPanel$StrategyTable
    extends StrategyCompositionTable
{
    final CompositionTilePanel owner;

    StrategyCompositionPanel$StrategyTable(CompositionTilePanel compositiontilepanel, TileTableModel model, FontType fonttype)
    {
        super(model, fonttype);
        owner = compositiontilepanel;
    }
    
    @Override
    public Dimension getPreferredSize()
    {
        boolean flag = StrategyCompositionWeightType.trackingFlag;
        Dimension preferredSize = super.getPreferredSize();
        JPanel controls = CompositionTilePanel.getControlsPanel(owner);
        if (!flag)
        {
            if (controls == null)
            {
                // If the controls panel does not exist yet, the superclass size is used as is.
                return preferredSize;
            }
            controls = CompositionTilePanel.getControlsPanel(owner);
        }
        int toolbarSize = controls.getPreferredSize().width;
        if (flag)
        {
            return preferredSize;
        }
        if (preferredSize.width < toolbarSize)
        {
            // For example, a table 180 wide with controls 240 wide reports 240, while a 300-wide
            // table stays 300.
            preferredSize.width = toolbarSize;
        }
        return preferredSize;
    }
}
