package portfolio.model;

/**
 * A registry of values of type V kept by keys of type K.
 */
interface Registry<K, V> {
}
