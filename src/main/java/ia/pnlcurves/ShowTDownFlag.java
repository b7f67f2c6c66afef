package ia.pnlcurves;

import jutils.Accessor;

/**
 * Whether a scenario selection shows the time decay scenario.
 */
class ShowTDownFlag implements Accessor<Boolean>
{
    final ScenarioSelection selection;

    ShowTDownFlag(ScenarioSelection selection)
    {
        this.selection = selection;
    }

    @Override
    public Boolean get()
    {
        return ScenarioSelection.isShowTDown(selection);
    }

    @Override
    public void set(Boolean value)
    {
        ScenarioSelection.setShowTDown(selection, value);
    }
}
