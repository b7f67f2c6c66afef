package ia.pnlcurves;

import jutils.Accessor;

/**
 * Whether a scenario selection shows the base price scenario.
 */
class ShowBaseAccessor implements Accessor<Boolean>
{
    final ScenarioSelection selection;

    ShowBaseAccessor(ScenarioSelection selection)
    {
        this.selection = selection;
    }

    @Override
    public Boolean get()
    {
        return ScenarioSelection.isShowBase(selection);
    }

    @Override
    public void set(Boolean value)
    {
        ScenarioSelection.setShowBase(selection, value);
    }
}
