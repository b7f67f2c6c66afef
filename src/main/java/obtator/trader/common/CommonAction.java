package obtator.trader.common;

/**
 * An action that links of the launcher's notices run.
 */
public interface CommonAction {
    /** Opens the page to get a current Java. */
    CommonAction DEFAULT = SupportLinks.javaUpgrade;

    void perform();
}
