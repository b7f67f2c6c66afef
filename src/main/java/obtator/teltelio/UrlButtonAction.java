/*
 * Action that, each time it fires, opens its UrlOpener with the button it was given; the event
 * itself is not used.
 */
package obtator.teltelio;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import obtator.trader.action.BaseAction;
import obtator.trader.common.tag.ActionKey;
import obtator.trader.common.url.UrlOpener;

final class UrlButtonAction extends BaseAction {
    final UrlOpener urlHandler;
    final JButton button;

    UrlButtonAction(ActionKey keyArg, UrlOpener urlHandlerArg, JButton buttonArg) {
        super(keyArg);
        this.urlHandler = urlHandlerArg;
        this.button = buttonArg;
    }

    @Override // obtator.trader.action.BaseAction
    public void perform(ActionEvent ev) {
        this.urlHandler.open(this.button);
    }
}
