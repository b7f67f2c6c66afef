package feature.mutualfundcomparison;

import java.awt.Color;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import jclient.AppContext;
import jclient.MarketDataContract;

import ji18n.Language;

import veldaren.wintab.ContractModel;
import veldaren.wintab.WintabCallback;
import veldaren.wintab.WintabEvent;
import veldaren.wintab.WintabEventListener;

import jutils.ErrorLog;

/**
 * The model of one fund comparison: the fund that is compared and the amount invested in it. Its
 * listeners hear when the fund changes; the fund is kept in the comparison's saved content. The
 * active {@link FundSubscriber} asks the server which funds the fund is compared with, and the
 * results fill the direct, ETF and hybrid series.
 */
public class FundComparisonModel implements ContractModel, ComparisonModel {
	/** The amount compared while the user has entered none. */
	static final double DEFAULT_INVESTMENT = 10000;

	private static final Color FIRST_COLOR = new Color(0x4F81BD);
	private static final Color SECOND_COLOR = new Color(0xF79646);
	private static final Color THIRD_COLOR = new Color(0x9BBB59);

	private final MutualFundTabContext context;
	private final Set<WintabCallback> listeners = new CopyOnWriteArraySet<WintabCallback>();
	private final Set<WintabEventListener> eventListeners = new CopyOnWriteArraySet<WintabEventListener>();
	private final AtomicReference<FundSubscriber> activeSubscriber = new AtomicReference<FundSubscriber>();
	private final MutualFundComparisonModel messages = new MutualFundComparisonModel();
	private final FundSnapshot firstSeries = new FundSnapshot(Language.get("Direct_Comparison"), FIRST_COLOR);
	private final FundSnapshot secondSeries = new FundSnapshot(Language.get("ETF_Comparison"), SECOND_COLOR);
	private final FundSnapshot thirdSeries = new FundSnapshot(Language.get("Hybrid_Comparison"), THIRD_COLOR);
	private final FundComparisonUpdater directResults = new FundComparisonUpdater(this, firstSeries);
	private final FundComparisonUpdater etfResults = new FundComparisonUpdater(this, secondSeries);
	private final FundComparisonUpdater hybridResults = new FundComparisonUpdater(this, thirdSeries);
	private final PlainDocument fundInfo = new PlainDocument();
	private volatile double investmentAmount = DEFAULT_INVESTMENT;

	public FundComparisonModel(MutualFundTabContext context) {
		this.context = context;
		compare();
	}

	@Override
	public MarketDataContract getContract() {
		return context.getContent().getContract();
	}

	@Override
	public MarketDataContract getSelectedContract() {
		return getContract();
	}

	/** Compares the fund from now on; the listeners hear of a new fund. */
	@Override
	public void setContract(MarketDataContract fund) {
		if (fund == getContract()) {
			return;
		}
		context.getContent().setContract(fund);
		compare();
		fireEvent(new WintabEvent(true));
	}

	/** Only mutual funds and exchange traded funds are compared. */
	@Override
	public boolean isValidContract(MarketDataContract contract) {
		return !MarketDataContract.isEmpty(contract) && contract.getSecDef() != null
				&& MutualFundComparisonTab.isComparableSecurity(contract.getSecDef());
	}

	/** Takes the fund that a search found into the comparison. */
	public void addSearchParams(MarketDataContract fund) {
		setContract(fund);
	}

	@Override
	public double getInvestmentAmount() {
		return investmentAmount;
	}

	/** A new amount compares the fund again. */
	@Override
	public void setInvestmentAmount(double amount) {
		if (amount == investmentAmount) {
			return;
		}
		investmentAmount = amount;
		compare();
	}

	@Override
	public FundSnapshot getFirstSeries() {
		return firstSeries;
	}

	@Override
	public FundSnapshot getSecondSeries() {
		return secondSeries;
	}

	@Override
	public FundSnapshot getThirdSeries() {
		return thirdSeries;
	}

	@Override
	public Color getFirstColor() {
		return FIRST_COLOR;
	}

	@Override
	public Color getSecondColor() {
		return SECOND_COLOR;
	}

	@Override
	public Color getThirdColor() {
		return THIRD_COLOR;
	}

	@Override
	public Document getFundInfo() {
		return fundInfo;
	}

	/**
	 * Drops the results of the fund compared before and subscribes the current fund: its
	 * subscriber becomes the active one, so answers to the one before are ignored.
	 */
	private void compare() {
		MarketDataContract fund = getContract();
		FundSubscriber subscriber = MarketDataContract.isInvalid(fund) ? null : new FundSubscriber(this, fund);
		FundSubscriber previous = activeSubscriber.getAndSet(subscriber);
		if (previous != null) {
			previous.destroy();
		}
		directResults.clear();
		etfResults.clear();
		hybridResults.clear();
		firstSeries.clear();
		secondSeries.clear();
		thirdSeries.clear();
		showFundInfo(fund);
		if (subscriber != null) {
			subscriber.subscribe();
		}
	}

	private void showFundInfo(MarketDataContract fund) {
		StringBuilder info = new StringBuilder();
		if (!MarketDataContract.isInvalid(fund)) {
			info.append(fund.getSymbol()).append(" - ").append(fund.getDescription());
			if (fund.getSecDef() != null && !ErrorLog.isEmpty(fund.getSecDef().getFundFamily())) {
				info.append(", ").append(Language.get("Fund_Family")).append(": ").append(fund.getSecDef().getFundFamily());
			}
		}
		try {
			fundInfo.replace(0, fundInfo.getLength(), info.toString(), null);
		} catch (BadLocationException e) {
			ErrorLog.error("fund info", e);
		}
	}

	@Override
	public void addListener(WintabCallback callback) {
		listeners.add(callback);
	}

	@Override
	public void removeListener(WintabCallback callback) {
		listeners.remove(callback);
	}

	/** A listener added while a fund is compared hears of that fund at once. */
	@Override
	public void addListener(WintabEventListener listener) {
		eventListeners.add(listener);
		if (!MarketDataContract.isInvalid(getContract())) {
			listener.onWintabEvent(new WintabEvent(true));
		}
	}

	@Override
	public void removeListener(WintabEventListener listener) {
		eventListeners.remove(listener);
	}

	private void fireEvent(WintabEvent event) {
		for (WintabCallback listener : listeners) {
			listener.onEvent(event);
		}
		for (WintabEventListener listener : eventListeners) {
			listener.onWintabEvent(event);
		}
	}

	static double getInvestmentAmount(FundComparisonModel model) {
		return model.getInvestmentAmount();
	}

	static AppContext getApplication() {
		return AppContext.getInstance();
	}

	static AtomicReference<FundSubscriber> activeSubscriber(FundComparisonModel model) {
		return model.activeSubscriber;
	}

	static MutualFundComparisonModel getMessageHost(FundComparisonModel model) {
		return model.messages;
	}

	static FundComparisonUpdater getDirectResults(FundComparisonModel model) {
		return model.directResults;
	}

	static FundComparisonUpdater getEtfResults(FundComparisonModel model) {
		return model.etfResults;
	}

	static FundComparisonUpdater getHybridResults(FundComparisonModel model) {
		return model.hybridResults;
	}
}
