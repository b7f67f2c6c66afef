package feature.combo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window of a combo order frame cancels it.
 */
class FrameWindowListener extends WindowAdapter
{
    final ComboOrderFrame frame;

    FrameWindowListener(ComboOrderFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public void windowClosing(WindowEvent e)
    {
        frame.onCancel();
    }
}
