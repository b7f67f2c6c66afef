/*
 * Message type whose views are RebalanceConfirmDialog instances. The constructor fixes the tag,
 * the application mode and a limit of 100, leaving only the icon to the caller.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.messages.MessageType;
import feature.messages.MessageView;

import java.awt.Window;

import jclient.ApplicationMode;

import trader.common.tag.TimeTagLabels;

public class PortfolioBuilderMessage extends MessageType {
    public PortfolioBuilderMessage(int typeIcon) {
        super(typeIcon,
              3,
              TimeTagLabels.MESSAGE_TAG,
              ApplicationMode.FINANCIAL_DATA);
        setLimit(100);
    }

    @Override
    protected MessageView createView(Window anchor, MessageType type, String message, boolean extended) {
        return new RebalanceConfirmDialog(this, anchor, type, message, extended);
    }
}
