package feature.activitymonitor.ui;

import jalrotor.def.AccountSpec;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.PageModel;

import jfix.InstrumentDetails;

import portfolio.asset.AssetRowType;

/**
 * A row of the asset view of an activity monitor: the positions of an account in an asset
 * (a contract, or a sector when no contract is given), under a title.
 */
public class AssetRow extends ClientContext {

    private final AssetRowType m_type;
    private final String m_title;

    public AssetRow(PageModel model, MarketDataContract contract, AccountSpec account, AssetRowType type, String title) {
        super(model);
        setModel(model);
        setContract(contract);
        setAccountSpec(account);
        m_type = type;
        m_title = title;
    }

    public String getTitle() {
        return m_title;
    }

    /** How many rows of text the row takes. */
    public int getDisplayRows() {
        return 1;
    }

    /** The instrument type whose format the row's values take: the contract's type. */
    public InstrumentDetails getRowFormat() {
        MarketDataContract contract = getContract();
        return MarketDataContract.isEmpty(contract) ? InstrumentDetails.DEFAULT : contract.getInstrumentDetails();
    }
}
