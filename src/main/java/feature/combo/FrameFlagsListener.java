package feature.combo;

/**
 * The frame's listener for its ratio panel, chained to the listener of an enclosing frame (or
 * null).
 */
class FrameFlagsListener implements RatioPanelListener
{
    final ComboOrderFrame frame;
    final RatioPanelListener parent;

    FrameFlagsListener(ComboOrderFrame frame, RatioPanelListener parent)
    {
        this.frame = frame;
        this.parent = parent;
    }
}
