package feature.combo;

import obtator.trader.common.document.DocumentState;
import obtator.trader.common.document.DocumentStateListener;

/**
 * Enables the OK action of a combo order frame while the panel's document is valid.
 */
class FrameStateListener implements DocumentStateListener
{
    final ComboOrderFrame frame;

    FrameStateListener(ComboOrderFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public void onStateChanged(DocumentState state)
    {
        frame.updateOkState(state);
    }
}
