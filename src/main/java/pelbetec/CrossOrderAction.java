package pelbetec;

/**
 * An order action that creates the order as a cross of a given type instead of a plain order.
 */
public interface CrossOrderAction {

    /**
     * Marks the order of the action with its cross type.
     */
    void applyCrossType();

    /**
     * @return true if the action is offered in the list of hotkey actions by itself
     */
    boolean isSelectable();
}
