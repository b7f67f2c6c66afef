package jalrorio;

/**
 * A combo whose prices a chart shows as one series.
 */
public interface ComboModel {
}
