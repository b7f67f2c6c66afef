/*
 * Two display modes for Greek formatters, DEFAULT and INTEGER_SHORT, with no added behaviour.
 */
package elradex;

public enum GreekFormatters$DisplayMode {
        DEFAULT,
        INTEGER_SHORT;
    }
