/*
 * Applies a loaded contract map to the panel and then schedules a throttled table refresh, so the
 * rows are rebuilt with the new contracts.
 */
package feature.pb.ui.tile_composition;

import java.util.Map;

class EcsApplyTask
    implements Runnable
{
    final Map ecsMap;
    final EcsLoadCallback owner;

    EcsApplyTask(EcsLoadCallback ecsloadcallback, Map map)
    {
        owner = ecsloadcallback;
        ecsMap = map;
    }
    
    @Override
    public void run()
    {
        // The map is set before the refresh is scheduled, so the refresh sees it.
        CompositionTilePanel.setContractMap(owner.owner, ecsMap);
        CompositionTilePanel.getRefreshThrottle(owner.owner).schedule();
    }
}
