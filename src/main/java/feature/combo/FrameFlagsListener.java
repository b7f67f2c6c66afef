package feature.combo;

/**
 * The frame's listener for its ratio panel, chained to the listener of an enclosing frame (or
 * null).
 */
class FrameFlagsListener implements ChartFlags
{
    final ComboOrderFrame frame;
    final ChartFlags parent;

    FrameFlagsListener(ComboOrderFrame frame, ChartFlags parent)
    {
        this.frame = frame;
        this.parent = parent;
    }
}
