package feature.lh;

/**
 * One result that a lookup delivers to its {@link ResultListener}.
 */
public interface Result {
}
