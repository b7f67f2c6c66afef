package jibtypes;

/**
 * The order an attribute is shown or checked for.
 */
public interface OrderContext {
}
