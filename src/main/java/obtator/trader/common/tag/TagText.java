package obtator.trader.common.tag;

/**
 * Tooltips of toggle buttons.
 */
public final class TagText {
    public static final Tag SELECTED_TOOLTIP = new Tag("Click_to_turn_off");
    public static final Tag UNSELECTED_TOOLTIP = new Tag("Click_to_turn_on");

    private TagText() {
    }
}
