package trader.common;

/**
 * The translated texts of a window.
 */
public interface NlsBundle {
}
