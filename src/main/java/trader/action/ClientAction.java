package trader.action;

/**
 * An action of a client window; subclasses decide when it is enabled.
 */
public abstract class ClientAction extends ActionHandler2 {
	protected ClientAction() {
		super((String) null);
	}

	protected ClientAction(String text) {
		super(text);
	}
}
