package feature.spreadbuilder;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;

/**
 * The second action of the builder. Saves the spread.
 */
class SecondActionHandler extends ActionHandler {
    private static final long serialVersionUID = 1L;

    final SpreadBuilder owner;

    SecondActionHandler(SpreadBuilder owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SpreadBuilder.saveSpread(owner);
    }
}
