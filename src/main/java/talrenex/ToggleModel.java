package talrenex;

/**
 * A list model whose items can be shown or hidden one by one.
 */
public interface ToggleModel<T> {

    /** Shows the item at the index when it is hidden, and hides it when it is shown. */
    void toggleShown(int toggleIndex);
}
