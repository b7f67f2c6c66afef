package feature.ui;

/**
 * Handles the mouse on a component: a click opens the menu of the component.
 */
public interface UiHandler {

    /** The menu that a component has unless it names another. */
    MenuKey DEFAULT = new MenuKey("default");

    /**
     * Starts listening to the component.
     */
    void install();

    /**
     * Stops listening to the component.
     */
    void uninstall();
}
