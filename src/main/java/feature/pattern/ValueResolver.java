package feature.pattern;

/**
 * A resolver of the values of filters, by the filter's name.
 */
public interface ValueResolver extends Resolver {
}
