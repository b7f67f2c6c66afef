package feature.selector;

/**
 * A feature listed after all plain features.
 */
public interface MFeature extends Feature {
}
