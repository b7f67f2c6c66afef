package obtator.trader.common;

/**
 * A topic of the help that a window's help button shows.
 */
public abstract class HelpTarget {
    /** The topic's caption, or null when the button shows no text of its own. */
    public abstract String getLabel();

    /** Opens the topic in the help viewer. */
    public abstract void showHelp();
}
