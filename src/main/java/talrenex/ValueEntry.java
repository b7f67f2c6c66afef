package talrenex;

/**
 * A named value of an account, such as the balance of one currency.
 */
public interface ValueEntry {

    String getName();
}
