package feature.pb.ui.tile_composition;

import feature.desktop.tiles.TilePanel;

import veldaren.layout.SideBySideLayout;

/**
 * Layout of a composition tile's title row: the title before the weight controls, taking the
 * width that they leave.
 */
class CompositionFrozenLayoutHolder extends SideBySideLayout
{
    /**
     * @param owner the panel whose title row is laid out
     */
    CompositionFrozenLayoutHolder(TilePanel owner)
    {
    }
}
