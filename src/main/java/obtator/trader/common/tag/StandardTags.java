package obtator.trader.common.tag;

/**
 * Button captions that many dialogs share.
 */
public final class StandardTags {
    public static final Tag CANCEL = new Tag("Cancel");
    public static final Tag CLOSE = new Tag("Close");

    private StandardTags() {
    }
}
