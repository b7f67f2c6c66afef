package talrenex;

/**
 * An order of an account as the order records keep it.
 */
public interface OrderRecord {
}
