package feature.performance;

/**
 * How the legs of a spread are weighed in a performance scenario.
 */
public enum RatioType {
    Regular
}
