package obtator.trader.common.tag;

/**
 * The caption of a button.
 */
public interface ButtonTag {
    String getLabel();
}
