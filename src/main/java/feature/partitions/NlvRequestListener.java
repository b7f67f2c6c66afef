package feature.partitions;

/**
 * The NAV listeners of the other features.
 */
public interface NlvRequestListener extends NlvListener {
}
