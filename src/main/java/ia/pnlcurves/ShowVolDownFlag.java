package ia.pnlcurves;

import jutils.Accessor;

/**
 * Whether a scenario selection shows the volatility down scenario.
 */
class ShowVolDownFlag implements Accessor<Boolean>
{
    final ScenarioSelection selection;

    ShowVolDownFlag(ScenarioSelection selection)
    {
        this.selection = selection;
    }

    @Override
    public Boolean get()
    {
        return ScenarioSelection.isShowVolDown(selection);
    }

    @Override
    public void set(Boolean value)
    {
        ScenarioSelection.setShowVolDown(selection, value);
    }
}
