/*
 * Runnable that rebuilds its panel's composition table by calling refreshTable each time it runs.
 */
package feature.pb.ui.tile_composition;

/**
 * Task for [re]populate table
 */
class PanelRefreshTask
    implements Runnable
{
    final CompositionTilePanel owner;

    PanelRefreshTask(CompositionTilePanel compositiontilepanel)
    {
        owner = compositiontilepanel;
    }

    @Override
    public void run()
    {
        CompositionTilePanel.refreshTable(owner);
    }
}
