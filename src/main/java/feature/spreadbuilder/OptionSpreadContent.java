package feature.spreadbuilder;

import java.util.ArrayList;
import java.util.List;

import jclient.MarketDataContract;

import belvalio.AbstractContent;

/**
 * The saved content of a Spread Builder tab: the contracts it was opened for and which option
 * side it starts with.
 */
public class OptionSpreadContent extends AbstractContent {
    private static final long serialVersionUID = 1L;

    private final List<MarketDataContract> contracts = new ArrayList<>();
    private boolean primaryOption;
    private boolean secondaryOption;

    public List<MarketDataContract> getContracts() {
        return contracts;
    }

    public void setContracts(List<MarketDataContract> contracts) {
        this.contracts.clear();
        this.contracts.addAll(contracts);
    }

    /** True while the tab shows at least one contract. */
    public boolean isShowing() {
        return !contracts.isEmpty();
    }

    public void setPrimaryOption(boolean primaryOption) {
        this.primaryOption = primaryOption;
    }

    public void setSecondaryOption(boolean secondaryOption) {
        this.secondaryOption = secondaryOption;
    }

    @Override
    public boolean isEmpty() {
        return contracts.isEmpty();
    }
}
