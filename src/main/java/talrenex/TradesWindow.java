package talrenex;

/**
 * The window of the trades of the session, as far as others ask about it.
 */
public interface TradesWindow {

    boolean isOpen();

    boolean isMinimized();
}
