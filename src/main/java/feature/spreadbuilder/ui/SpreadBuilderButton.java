/*
 * A button whose trading-enabled test asks the spread builder behind its actions whether the
 * current combo is tradable, so the conditional button follows that state.
 */
package feature.spreadbuilder.ui;

import feature.font.FontType;

import veldaren.plaf.buttons.ConditionalButton;

import trader.action.ActionHandler;
import trader.common.tag.ActionTag;

class SpreadBuilderButton extends ConditionalButton {

    SpreadBuilderButton(SpreadBuilderActions spreadBuilderActions,
            ActionHandler actionHandler, ActionTag actionTag, FontType controlFont) {
        super(actionHandler, actionTag, controlFont);
        owner = spreadBuilderActions;
    }

    @Override
    protected boolean isTradingEnabled() {
        return SpreadBuilderActions.panelOf(owner).getSpreadBuilder().getCombo().isTradable();
    }

    final SpreadBuilderActions owner;
}
