package feature.probabilitylab.model;

/**
 * How the lab builds strategies from a density: the default build looks for the best strategy of
 * the leg count chosen.
 */
public enum StrategyBuildMode {
    DEFAULT
}
