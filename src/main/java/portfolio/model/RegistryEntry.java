package portfolio.model;

/**
 * A value kept in a keyed registry.
 */
interface RegistryEntry {
}
