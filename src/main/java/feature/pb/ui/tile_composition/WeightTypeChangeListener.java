/*
 * Handles a change in the weight combo. The selected StrategyCompositionWeightType is saved in the
 * tile settings and in the client weight configuration, and it is then set on the table model. The
 * table is told its data changed, and the tooltip is updated.
 */
package feature.pb.ui.tile_composition;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WeightTypeChangeListener
    implements ActionListener
{
    final CompositionTilePanel owner;

    WeightTypeChangeListener(CompositionTilePanel compositiontilepanel)
    {
        owner = compositiontilepanel;
    }
    
    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
        owner.getSettings().getTileSettings().setWeightType((StrategyCompositionWeightType)CompositionTilePanel.getWeightCombo(owner).getSelectedItem());
        CompositionTilePanel.getSoClient().getClientConfig().getWeightConfig().setWeightType((StrategyCompositionWeightType)CompositionTilePanel.getWeightCombo(owner).getSelectedItem());
        CompositionTilePanel.getTable(owner).setWeightType((StrategyCompositionWeightType)CompositionTilePanel.getWeightCombo(owner).getSelectedItem());
        // Cell values and texts depend on the weight type, so every row is redrawn after the type
        // changes.
        CompositionTilePanel.getTable(owner).fireTableDataChanged();
        CompositionTilePanel.updateTooltipOf(owner);
    }
}
