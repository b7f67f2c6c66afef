package jibtypes;

/**
 * What an order attribute is edited in.
 */
public interface AttributeContext {
}
