package trader.common;

/**
 * The colours of the controls that show an action.
 */
public interface Palette {
}
