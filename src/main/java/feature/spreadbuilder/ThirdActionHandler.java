package feature.spreadbuilder;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;

/**
 * The third action of the builder. Applies the order action to the spread, at the quantity of its single leg.
 */
class ThirdActionHandler extends ActionHandler {
    private static final long serialVersionUID = 1L;

    final SpreadBuilder owner;

    ThirdActionHandler(SpreadBuilder owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SpreadBuilder.adjustQuantity(owner);
    }
}
