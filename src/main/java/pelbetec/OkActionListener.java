/*
 * Tagged action handler that forwards every action event for its tag to the hotkey dialog's OK
 * handling, ignoring the event's contents.
 */
package pelbetec;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class OkActionListener extends TaggedActionHandler
{
    final HotkeyDialog dialog;
    
    OkActionListener(final HotkeyDialog dialog, final ActionTag actionTag) {
        super(actionTag);
        this.dialog = dialog;
    }
    
    @Override
    public void onAction(final ActionEvent actionEvent) {
        this.dialog.onOK();
    }
}
