package feature.pattern;

/**
 * Gives the value of a name used in an expression, or null when the name has none.
 */
public interface Resolver {
    String resolve(String name);
}
