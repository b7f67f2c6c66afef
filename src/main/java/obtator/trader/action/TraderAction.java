package obtator.trader.action;

/**
 * An action of the launcher's dialogs, named by its text.
 */
public abstract class TraderAction extends ButtonAction {
    protected TraderAction(String name) {
        super(name);
    }
}
