/*
 * Menu handler tied to an ActionTag. When fired, it asks the page model's navigator to show the
 * given OptionTraderPage; the event itself is not read.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class OptionChainMenuAction extends TaggedActionHandler {
    final OptionTraderPage page;

    OptionChainMenuAction(OptionTraderPage page, ActionTag tag) {
        super(tag);
        this.page = page;
    }

    @Override
    public final void onAction(ActionEvent evt) {
        this.page.getModel().getNavigator().show(this.page);
    }
}
