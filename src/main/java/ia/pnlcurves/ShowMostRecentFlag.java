package ia.pnlcurves;

import jutils.Accessor;

/**
 * Whether a scenario selection shows the most recent scenario.
 */
class ShowMostRecentFlag implements Accessor<Boolean>
{
    final ScenarioSelection selection;

    ShowMostRecentFlag(ScenarioSelection selection)
    {
        this.selection = selection;
    }

    @Override
    public Boolean get()
    {
        return ScenarioSelection.isShowMostRecent(selection);
    }

    @Override
    public void set(Boolean value)
    {
        ScenarioSelection.setShowMostRecent(selection, value);
    }
}
