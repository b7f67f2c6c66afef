package portfolio.view;

import jalrotor.def.AccountSpec;

/**
 * The views of the portfolio page. Views of one group replace each other in the selectors; some
 * views need an account that has models.
 */
public enum ViewType implements AccountFilter {
    Unknown(0, false),
    My_ungrouped_positions(1, false),
    Total_ungrouped_positions(1, false),
    My_positions_by_model(1, true),
    My_positions_by_strategy(1, false),
    Models_by_Account(1, true),
    Positions(2, false),
    Accounts(2, false);

    private final int group;
    private final boolean needsModels;

    ViewType(int group, boolean needsModels) {
        this.group = group;
        this.needsModels = needsModels;
    }

    public boolean shareGroup(ViewType other) {
        return other != null && other.group == group;
    }

    /** Whether the view can show the account: a view of models needs an account with models. */
    @Override
    public boolean allowed(AccountSpec account) {
        return !needsModels || (account != null && (account.hasModel() || account.isAll()));
    }

    @Override
    public String toString() {
        return name().replace('_', ' ');
    }
}
