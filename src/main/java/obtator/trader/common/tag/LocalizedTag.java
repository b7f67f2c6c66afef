package obtator.trader.common.tag;

/**
 * A translated text made on the spot from its key.
 */
public class LocalizedTag extends Tag {
    public LocalizedTag(String key) {
        super(key);
    }
}
