package trader.action;

/**
 * An action of a client window; subclasses decide when it is enabled.
 */
public abstract class ClientAction extends TaggedActionHandler {
	protected ClientAction() {
		super((String) null);
	}

	protected ClientAction(String text) {
		super(text);
	}
}
