package talrenex;

/**
 * An order of an account that still works.
 */
public interface OpenOrder {
}
