package ia.pnlcurves;

import jutils.Accessor;

/**
 * Whether a scenario selection shows the volatility up scenario.
 */
class ShowVolUpFlag implements Accessor<Boolean>
{
    final ScenarioSelection selection;

    ShowVolUpFlag(ScenarioSelection selection)
    {
        this.selection = selection;
    }

    @Override
    public Boolean get()
    {
        return ScenarioSelection.isShowVolUp(selection);
    }

    @Override
    public void set(Boolean value)
    {
        ScenarioSelection.setShowVolUp(selection, value);
    }
}
