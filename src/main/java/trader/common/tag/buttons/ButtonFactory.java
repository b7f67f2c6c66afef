package trader.common.tag.buttons;

import javax.swing.JButton;

import trader.common.tag.TagButton;
import trader.common.tag.TimeTagLabels;

/**
 * Makes the standard buttons of dialogs.
 */
public final class ButtonFactory
{
    private ButtonFactory()
    {
    }

    public static JButton createCancelButton()
    {
        return new TagButton(TimeTagLabels.CANCEL);
    }
}
