/*
 * Frozen table layout that also revalidates an extra panel each time it is invalidated. This makes
 * the extra panel lay out again whenever the frozen table's layout changes.
 */
package feature.pb.ui.tile_composition;

import java.awt.Container;

import javax.swing.JPanel;

import veldaren.frozentable.FrozenTableLayout;
import veldaren.frozentable.FrozenTablePanel;

/**
 * Frozen table layout that also revalidates the given panel when invalidated
 */
class CompositionFrozenLayout extends FrozenTableLayout
{
    final JPanel extraPanel;
    final CompositionTilePanel owner;

    CompositionFrozenLayout(CompositionTilePanel compositiontilepanel, FrozenTablePanel frozentablepanel, JPanel jpanel)
    {
        super(frozentablepanel);
        owner = compositiontilepanel;
        extraPanel = jpanel;
    }

    @Override
    public void invalidateLayout(Container container)
    {
        super.invalidateLayout(container);
        // This runs after the superclass call, so the table's own layout is already invalidated
        // when the extra panel is revalidated.
        extraPanel.revalidate();
    }
}
