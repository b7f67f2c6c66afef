package feature.combo;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;
import trader.common.tag.ActionTag;

/**
 * Cancel button and Escape key action of a combo order frame.
 */
class CancelAction extends ActionHandler2
{
    final ComboOrderFrame frame;

    CancelAction(ComboOrderFrame frame, ActionTag tag)
    {
        super(tag);
        this.frame = frame;
    }

    @Override
    public void perform(ActionEvent e)
    {
        frame.onCancel();
    }
}
