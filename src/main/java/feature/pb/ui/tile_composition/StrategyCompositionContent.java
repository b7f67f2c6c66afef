package feature.pb.ui.tile_composition;

import feature.desktop.tiles.LightTileContent;
import feature.desktop.tiles.Tile;

/**
 * Content for the StrategyCompositionTile
 */
public class StrategyCompositionContent
    extends LightTileContent
{
    /* The state of this content. */
    private StrategyCompositionWeightType m_weightType;

    /**
     * Set weight type
     * @param type type
     */
    public void setWeightType(StrategyCompositionWeightType type)
    {
        // The weight type stays null until it is first set.
        m_weightType = type;
    }

    /**
     * @return Current mode to be used for value type
     */
    public StrategyCompositionWeightType getWeightType()
    {
        return m_weightType;
    }

    @Override
    protected Tile createTile()
    {
        // Each call builds a new composition tile over this content.
        return new CompositionTile(this);
    }

}
