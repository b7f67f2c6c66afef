package feature.mutualfundcomparison;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import jclient.AppContext;
import jclient.Contract2;

import veldaren.wintab.ContractModel;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;
import veldaren.wintab.WintabEvent;

/**
 * The model of one fund comparison: the fund that is compared and the amount invested in it. Its
 * listeners hear when the fund changes; the fund is kept in the comparison's saved content.
 */
public class FundComparisonModel implements ContractModel {
	/** The amount compared while the user has entered none. */
	static final double DEFAULT_INVESTMENT = 10000;

	private final MutualFundTabContext context;
	private final Set<WintabCallback> listeners = new CopyOnWriteArraySet<WintabCallback>();
	private final double investmentAmount = DEFAULT_INVESTMENT;

	public FundComparisonModel(MutualFundTabContext context) {
		this.context = context;
	}

	@Override
	public Contract2 getContract() {
		return context.getContent().getContract();
	}

	/** Compares the fund from now on; the listeners hear of a new fund. */
	@Override
	public void setContract(Contract2 fund) {
		if (fund == getContract()) {
			return;
		}
		context.getContent().setContract(fund);
		fireEvent(new WintabEvent(true));
	}

	/** Only mutual funds and exchange traded funds are compared. */
	@Override
	public boolean isValidContract(Contract2 contract) {
		return !Contract2.isEmpty(contract) && contract.getSecDef() != null
				&& MutualFundComparisonTab.isComparableSecurity(contract.getSecDef());
	}

	/** Takes the fund that a search found into the comparison. */
	public void addSearchParams(Contract2 fund) {
		setContract(fund);
	}

	public double getInvestmentAmount() {
		return investmentAmount;
	}

	@Override
	public void addListener(WintabCallback callback) {
		listeners.add(callback);
	}

	@Override
	public void removeListener(WintabCallback callback) {
		listeners.remove(callback);
	}

	private void fireEvent(ModelEvent event) {
		for (WintabCallback listener : listeners) {
			listener.onEvent(event);
		}
	}

	static double getInvestmentAmount(FundComparisonModel model) {
		return model.getInvestmentAmount();
	}

	static AppContext getApplication() {
		return AppContext.getInstance();
	}
}
