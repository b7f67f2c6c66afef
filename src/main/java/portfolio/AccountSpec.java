package portfolio;

/**
 * The position of a contract in a composition of an account.
 */
public interface AccountSpec extends Position {
}
