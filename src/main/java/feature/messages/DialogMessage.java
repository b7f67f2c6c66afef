package feature.messages;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * A message kind that a dialog of its own shows, with its own title and buttons.
 */
public class DialogMessage extends MessageType {

    public DialogMessage(int id, int style, ActionTag tag, ApplicationMode mode) {
        super(id, style, tag, mode);
    }
}
