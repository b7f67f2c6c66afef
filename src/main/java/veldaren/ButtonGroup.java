package veldaren;

/**
 * The buttons of a dialog's button row, which share one size once the row is finished.
 */
public class ButtonGroup extends ButtonSizeGroup
{
    /**
     * Called once all the buttons are in the group.
     */
    public void finish()
    {
        apply();
    }
}
