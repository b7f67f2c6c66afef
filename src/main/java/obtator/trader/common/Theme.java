package obtator.trader.common;

/**
 * The color theme of the user interface.
 */
public interface Theme {
    /** True when the theme draws light text on dark backgrounds. */
    boolean isDark();
}
