package ia.pnlcurves;

import jutils.Accessor;

/**
 * Whether a scenario selection shows the expiry scenario.
 */
class ShowExpiryFlag implements Accessor<Boolean>
{
    final ScenarioSelection selection;

    ShowExpiryFlag(ScenarioSelection selection)
    {
        this.selection = selection;
    }

    @Override
    public Boolean get()
    {
        return ScenarioSelection.isShowExpiry(selection);
    }

    @Override
    public void set(Boolean value)
    {
        ScenarioSelection.setShowExpiry(selection, value);
    }
}
