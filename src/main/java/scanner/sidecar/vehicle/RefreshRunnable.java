/*
 * A Runnable that refreshes the RefreshTargets built from the owner of the given
 * SidecarChartHolder each time it is run.
 */
package scanner.sidecar.vehicle;

class RefreshRunnable implements Runnable
{
    final SidecarChartHolder context;

    RefreshRunnable(SidecarChartHolder sidecarChartHolder)
    {
        context = sidecarChartHolder;
    }

    @Override
    public void run()
    {
        RefreshTargets.of(context.owner).refresh();
    }
}
