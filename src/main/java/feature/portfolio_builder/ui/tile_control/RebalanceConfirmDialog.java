/*
 * A MessageDialog whose accept and decline tags are TimeTagLabels.DIALOG_ACCEPT and
 * DIALOG_DECLINE; the other arguments go straight to MessageDialog, and the
 * PortfolioBuilderMessage is only stored in owner.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.messages.MessageDialog;
import feature.messages.MessageType;

import java.awt.Window;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

final class RebalanceConfirmDialog extends MessageDialog
{
    final PortfolioBuilderMessage owner;
    
    public RebalanceConfirmDialog( PortfolioBuilderMessage message, Window window, MessageType messageType, String requestText, boolean rememberDefault )
    {
        super( window, messageType, requestText, rememberDefault );
        this.owner = message;
    }
    
    @Override
    protected ActionTag getAcceptTag()
    {
        return TimeTagLabels.DIALOG_ACCEPT;
    }
    
    @Override
    protected ActionTag getDeclineTag()
    {
        return TimeTagLabels.DIALOG_DECLINE;
    }
}
