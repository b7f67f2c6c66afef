package feature.combo;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

/**
 * OK button of a combo order frame: submits the order of the ratio panel.
 */
class CreateOrderAction extends TaggedActionHandler
{
    final ComboOrderFrame frame;

    CreateOrderAction(ComboOrderFrame frame, String text)
    {
        super(text);
        this.frame = frame;
    }

    @Override
    public void perform(ActionEvent e)
    {
        frame.onOK();
    }
}
