package jibtypes;

/**
 * The broker's own type of a security.
 */
public interface IbType {
}
