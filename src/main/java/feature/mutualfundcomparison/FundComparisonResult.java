package feature.mutualfundcomparison;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.models.Callback;

import jclient.AppContext;
import jclient.MarketDataContract;

import trader.common.data.ContractListener;

import jutils.ErrorLog;

/**
 * The funds of one comparison, the fund asked for first, with the number of its shares that the
 * investment buys and the value that the investment reached in each fund.
 */
public class FundComparisonResult implements FundList {
	private final MarketDataContract[] contracts;
	private final double shares;
	private final double[] values;

	FundComparisonResult(MarketDataContract[] contracts, double shares) {
		this.contracts = contracts;
		this.shares = shares;
		this.values = new double[contracts.length];
		Arrays.fill(values, Double.MAX_VALUE);
	}

	/**
	 * Finds the contract of each conid of the metrics, among the given contracts, the known ones,
	 * else from the server, and hands the comparison to the callback once all are there. Conids
	 * that the server does not know are left out.
	 */
	static void compute(ComparisonMetrics metrics, double shares, MarketDataContract[] fundContracts,
			final Callback<FundComparisonResult> callback) {
		final int[] ids = metrics == null ? new int[0] : metrics.getIds();
		final MarketDataContract[] found = new MarketDataContract[ids.length];
		final AtomicInteger missing = new AtomicInteger(ids.length + 1);
		AppContext context = AppContext.getInstance();
		for (int i = 0; i < ids.length; i++) {
			found[i] = known(ids[i], fundContracts);
			if (found[i] == null) {
				found[i] = context.getContracts().find(ids[i]);
			}
			if (found[i] != null) {
				missing.decrementAndGet();
				continue;
			}
			final int index = i;
			context.getServices().requestDetails(ids[i], null, new ContractListener() {
				@Override
				public void onContract(MarketDataContract contract) {
					found[index] = contract;
					complete(missing, found, shares, callback);
				}

				@Override
				public void onError(String message) {
					ErrorLog.warn("fund comparison: no contract %s", message);
					complete(missing, found, shares, callback);
				}
			});
		}
		complete(missing, found, shares, callback);
	}

	private static MarketDataContract known(int id, MarketDataContract[] contracts) {
		for (MarketDataContract contract : contracts) {
			if (contract != null && contract.getId() == id) {
				return contract;
			}
		}
		return null;
	}

	private static void complete(AtomicInteger missing, MarketDataContract[] found, double shares,
			Callback<FundComparisonResult> callback) {
		if (missing.decrementAndGet() == 0) {
			callback.execute(new FundComparisonResult(
					Arrays.stream(found).filter(c -> c != null).toArray(MarketDataContract[]::new), shares));
		}
	}

	/** No shares: the investment is too small to buy the fund. */
	public boolean isTooSmall() {
		return shares <= 0;
	}

	public double getShares() {
		return shares;
	}

	public int size() {
		return contracts.length;
	}

	public MarketDataContract getContract(int index) {
		return contracts[index];
	}

	@Override
	public MarketDataContract get(int index) {
		return getContract(index);
	}

	@Override
	public boolean isEmpty() {
		return contracts.length == 0;
	}

	/** The value that the investment reached in the fund at the index. */
	void setValue(int index, double value) {
		values[index] = value;
	}

	@Override
	public String formatAt(int index) {
		double value = values[index];
		return ErrorLog.isSet(value) ? MutualFundComparisonPanel.getAmountFormat().format(value) : "";
	}
}
