/*
 * Builds a message property on the application's message service and keeps the announcement
 * registry that owns it. Its UI is an action-buttons view created over this same instance.
 */
package feature.selector;

import feature.messages.MessageProperty;
import feature.messages.MessageType;
import feature.messages.MessageUI;

import java.util.Map;

import jclient.AppContext;

class AnnouncementMessage extends MessageProperty {
    final AnnouncementRegistry owner;

    public AnnouncementMessage(AnnouncementRegistry aregistry, String message, int retryTimeout, String messageId, MessageType type, Map attributes) {
        super(AppContext.getMessageService(), message, retryTimeout, messageId, type, attributes);
        owner = aregistry;
    }

    @Override
    protected MessageUI createMessageUi() {
        return new ApiAnnouncements$ApiAnnouncementMessageProperty$ActionButtonsUI(this);
    }
}
