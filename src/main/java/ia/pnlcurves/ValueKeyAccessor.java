package ia.pnlcurves;

import jutils.Accessor;

/**
 * The flag of scenarios that a selection has no flag of its own for: it holds one shared value,
 * false until set.
 */
class ValueKeyAccessor implements Accessor<Boolean>
{
    private volatile boolean value;

    @Override
    public Boolean get()
    {
        return value;
    }

    @Override
    public void set(Boolean value)
    {
        this.value = value;
    }
}
