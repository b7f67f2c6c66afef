package portfolio.model;

/**
 * An investment into a model that is being carried out, and the actions that apply to it.
 */
public final class InvestmentInstance {

    /** What is done to the pending orders and transfers of an investment. */
    public enum ActionType {
        Transmit,
        Save,
        Cancel,
        Replace,
        CancelReplace
    }

    private InvestmentInstance() {
    }
}
