package feature.spreadbuilder;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;

/**
 * The first action of the builder. Submits the spread as an order.
 */
class FirstActionHandler extends ActionHandler {
    private static final long serialVersionUID = 1L;

    final SpreadBuilder owner;

    FirstActionHandler(SpreadBuilder owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SpreadBuilder.submitDefault(owner);
    }
}
