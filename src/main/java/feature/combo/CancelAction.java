package feature.combo;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

/**
 * Cancel button and Escape key action of a combo order frame.
 */
class CancelAction extends TaggedActionHandler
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
