package obtator.trader.common.tag;

/**
 * A translated text that names an action.
 */
public class TextTag extends Tag implements ActionKey {
    public TextTag(String key) {
        super(key);
    }
}
