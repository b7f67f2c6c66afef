/*
 * Toggle bar that first runs the base toggle handling, then pushes the percent choice to the
 * owning panel's setSelected, which re-runs that panel's full update.
 */
package feature.portfoliobuilder.ui;

class PanelToggleBar extends ToggleButtonBar
{
    final PerformanceBuilderPanel owner;

    PanelToggleBar(PerformanceBuilderPanel performancebuilderpanel, String s)
    {
        super(s);
        owner = performancebuilderpanel;
    }


    @Override
    public void onPercentToggled(boolean percent)
    {
        super.onPercentToggled(percent);
        owner.setSelected(percent);
    }
}
