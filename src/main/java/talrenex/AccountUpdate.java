package talrenex;

/**
 * A change of the values of an account.
 */
public interface AccountUpdate {
}
