package obtator.trader.common;

/**
 * A named item that is shown with a picture that follows the font size.
 */
public interface Iconic {
}
