package jclient;

/**
 * The running application; {@link AppContext} is the one implementation.
 */
public interface ClientApp {
    static AppContext getInstance() {
        return AppContext.getInstance();
    }
}
