package trader.option.combo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.SwingUtilities;

import elrelin.SecDefList;

import feature.spreadbuilder.ComboSpreadEvent;
import feature.spreadbuilder.OptionSpreadEvent;
import feature.spreadbuilder.SpreadBuilder;
import feature.spreadscanner.ScanResult;

import jalrorio.Combo;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractSpec;

import jfix.InstrumentDetails;
import jfix.OrderSide;
import jfix.SecDefRequest;

import jutils.ErrorLog;

import pelbetec.selection.Context;

import veldaren.wintab.WintabCallback;

/**
 * A combo that the user builds leg by leg. Committed legs make the combo contract; while there is
 * one leg only, that leg's contract stands for the combo. Listeners hear of every change of the
 * combo's contract.
 */
public class OptionCombo {
	private final OptionComboLayout m_layout;
	private final boolean m_replaceMode;
	private final Context m_defaultContext;
	private final List<ComboLeg> m_legs = new ArrayList<ComboLeg>();
	private final Set<WintabCallback> m_listeners = new CopyOnWriteArraySet<WintabCallback>();
	private List<ComboLeg> m_savedLegs = Collections.emptyList();
	private Context m_context;
	private MarketDataContract m_contract = MarketDataContract.EMPTY;
	private MarketDataContract m_spreadContract = MarketDataContract.EMPTY;
	private double m_limitPrice = Double.MAX_VALUE;
	private SecDefList m_secDefs;

	/**
	 * @param replaceMode whether a full combo takes a new leg in place of its second one
	 * @param context where the combo is built, until a scan result names another place
	 */
	public OptionCombo(OptionComboLayout layout, boolean replaceMode, Context context) {
		m_layout = layout;
		m_replaceMode = replaceMode;
		m_defaultContext = context;
		m_context = context;
	}

	// ---- legs -------------------------------------------------------------------------------

	public synchronized List<ComboLeg> getLegs() {
		return new ArrayList<ComboLeg>(m_legs);
	}

	public synchronized boolean hasLegs() {
		return !m_legs.isEmpty();
	}

	/** True when a leg has a quantity to order. */
	public synchronized boolean hasOrderLegs() {
		for (ComboLeg leg : m_legs) {
			if (leg.getRatio() != 0 && !MarketDataContract.isEmpty(leg.getContract())) {
				return true;
			}
		}
		return false;
	}

	/** The only leg of the combo, or null when it has none or several. */
	public synchronized ComboLeg onlyOneLeg() {
		return m_legs.size() == 1 ? m_legs.get(0) : null;
	}

	/** The side of the leg of the contract; NONE when no leg has it. */
	public synchronized OrderSide getLegSide(MarketDataContract contract) {
		int index = indexOf(contract);
		return index < 0 ? OrderSide.NONE : m_legs.get(index).getSide();
	}

	public synchronized boolean canInsertLeg() {
		return m_layout.isEditable() && m_legs.size() < m_layout.getMaxLegs();
	}

	public boolean isReplaceMode() {
		return m_replaceMode;
	}

	/** The contract of the leg that a new leg replaces in a full combo: the second one. */
	public synchronized MarketDataContract getReplaceContract() {
		return m_legs.size() > 1 ? m_legs.get(1).getContract() : MarketDataContract.EMPTY;
	}

	/**
	 * Adds a leg at the end; a contract that is a leg already gets the quantity added to that
	 * leg, sold quantities counting against bought ones. False when the leg cannot be added.
	 */
	public boolean addLeg(MarketDataContract contract, OrderSide side, int quantity) {
		synchronized (this) {
			if (!accepts(contract, quantity)) {
				return false;
			}
			int index = indexOf(contract);
			if (index < 0) {
				if (!canInsertLeg()) {
					return false;
				}
				m_legs.add(new ComboLeg(contract, side, quantity));
			} else {
				ComboLeg leg = m_legs.get(index);
				int total = signed(leg.getSide(), leg.getRatio()) + signed(side, quantity);
				if (total == 0) {
					m_legs.remove(index);
				} else {
					m_legs.set(index, new ComboLeg(contract, total > 0 ? OrderSide.BUY : OrderSide.SELL, Math.abs(total)));
				}
			}
		}
		commitLegs();
		return true;
	}

	/**
	 * Puts a derivative leg among the others by expiry and strike. A pending leg waits for
	 * {@link #commitLegs()}; otherwise the combo is built at once. False when the contract is a
	 * leg already or the combo is full.
	 */
	public boolean insertLeg(MarketDataContract contract, OrderSide side, int quantity, boolean pending) {
		synchronized (this) {
			if (!accepts(contract, quantity) || indexOf(contract) >= 0 || !canInsertLeg()) {
				return false;
			}
			int index = 0;
			while (index < m_legs.size() && compare(m_legs.get(index).getContract(), contract) <= 0) {
				index++;
			}
			m_legs.add(index, new ComboLeg(contract, side, quantity));
		}
		if (!pending) {
			commitLegs();
		}
		return true;
	}

	/**
	 * Puts the leg in the place of the replaced one, the second; a pending leg waits for
	 * {@link #commitLegs()}. False when the contract is a leg already or the combo is full.
	 */
	public boolean replaceLeg(MarketDataContract contract, OrderSide side, int quantity, boolean pending) {
		synchronized (this) {
			if (!accepts(contract, quantity) || indexOf(contract) >= 0 || !canInsertLeg()) {
				return false;
			}
			m_legs.add(Math.min(1, m_legs.size()), new ComboLeg(contract, side, quantity));
		}
		if (!pending) {
			commitLegs();
		}
		return true;
	}

	/** Takes the leg out; a pending removal waits for {@link #commitLegs()}. */
	public void removeLeg(ComboLeg leg, boolean pending) {
		boolean removed;
		synchronized (this) {
			removed = m_legs.remove(leg);
		}
		if (removed && !pending) {
			commitLegs();
		}
	}

	/**
	 * Builds the combo of the legs: one leg stands for itself, two or more make a combo contract
	 * of their own, which the server knows by its legs until it gives the combo an id.
	 */
	public void commitLegs() {
		MarketDataContract combo;
		synchronized (this) {
			m_spreadContract = m_legs.size() < 2 ? MarketDataContract.EMPTY : buildCombo(m_legs);
			m_contract = m_legs.size() == 1 ? m_legs.get(0).getContract() : m_spreadContract;
			combo = m_spreadContract;
		}
		fireChanged();
		if (!MarketDataContract.isEmpty(combo)) {
			requestId(combo);
		}
	}

	/**
	 * Asks the server for the definition of the combo by its legs; the combo takes the id it
	 * gives, and the listeners hear of it while the combo is still the one built.
	 */
	private void requestId(final MarketDataContract combo) {
		SecDefRequest request = new SecDefRequest() {
			{
				init(combo.getSymbol(), InstrumentDetails.DEFAULT, combo.getExchange(), 0);
			}

			@Override
			public void writeBody(StringBuffer sb) {
				super.writeBody(sb);
				combo.getCombo().writeLegs(sb);
			}
		};
		AppContext.getInstance().requestSecDefs(request, "Combo", event -> {
			if (event.getSecDefs().isEmpty()) {
				return;
			}
			SwingUtilities.invokeLater(() -> {
				if (getSpreadContract() == combo) {
					combo.completeCombo(event.getSecDefs().get(0));
					fireChanged();
				}
			});
		});
	}

	private static MarketDataContract buildCombo(List<ComboLeg> legs) {
		MarketDataContract first = legs.get(0).getContract();
		ContractSpec spec = new ContractSpec(AppContext.getInstance(), 0, InstrumentDetails.COMBO);
		spec.setSymbol(first.getSymbol());
		spec.setExchange(first.getExchange());
		spec.setCurrency(first.getCurrency());
		StringBuilder description = new StringBuilder();
		List<jalrorio.ComboLeg> comboLegs = new ArrayList<jalrorio.ComboLeg>();
		for (ComboLeg leg : legs) {
			jalrorio.ComboLeg comboLeg = new jalrorio.ComboLeg(leg.getContract().getConid(), leg.getSide().getCode(), leg.getRatio());
			comboLeg.setContract(leg.getContract());
			comboLegs.add(comboLeg);
			description.append(description.length() == 0 ? "" : ", ").append(leg);
		}
		spec.setDescription(description.toString());
		MarketDataContract combo = new MarketDataContract(spec, 0, null);
		for (ComboLeg leg : legs) {
			combo.addLeg(leg.getContract());
		}
		combo.setCombo(new Combo(comboLegs));
		return combo;
	}

	private boolean accepts(MarketDataContract contract, int quantity) {
		return m_layout.isEditable() && !MarketDataContract.isEmpty(contract) && quantity > 0;
	}

	private int indexOf(MarketDataContract contract) {
		for (int i = 0; i < m_legs.size(); i++) {
			if (m_legs.get(i).getContract().matches(contract)) {
				return i;
			}
		}
		return -1;
	}

	private static int signed(OrderSide side, int quantity) {
		return side == OrderSide.BUY ? quantity : -quantity;
	}

	/** Orders derivatives by expiry, then strike; others before them. */
	private static int compare(MarketDataContract a, MarketDataContract b) {
		if (a.isDerivative() != b.isDerivative()) {
			return a.isDerivative() ? 1 : -1;
		}
		int byExpiry = String.valueOf(a.getExpiry()).compareTo(String.valueOf(b.getExpiry()));
		return byExpiry != 0 ? byExpiry : Double.compare(a.getStrike(), b.getStrike());
	}

	// ---- contract and order -----------------------------------------------------------------

	/** The contract that the combo trades: the built combo, the single leg, or one set from outside. */
	public synchronized MarketDataContract getContract() {
		return m_contract;
	}

	/** The combo contract that the server built from the legs; empty until it has. */
	public synchronized MarketDataContract getSpreadContract() {
		return m_spreadContract;
	}

	/**
	 * Makes the contract the combo's, dropping the legs built so far, then runs the tasks. A combo
	 * contract becomes the spread contract too.
	 */
	public void setContract(MarketDataContract contract, Runnable... runnables) {
		synchronized (this) {
			m_legs.clear();
			m_contract = contract == null ? MarketDataContract.EMPTY : contract;
			m_spreadContract = MarketDataContract.isCombo(contract) ? contract : MarketDataContract.EMPTY;
		}
		fireChanged();
		for (Runnable runnable : runnables) {
			ErrorLog.runSafely(runnable);
		}
	}

	/** The price of one combo; Double.MAX_VALUE while it has none. */
	public synchronized double getLimitPrice() {
		return m_limitPrice;
	}

	public synchronized void setLimitPrice(double price) {
		m_limitPrice = price;
	}

	public synchronized SecDefList getSecDefs() {
		return m_secDefs;
	}

	/** Takes the security definitions; listeners hear of them when the source is to follow. */
	public void setSecDefs(SecDefList secDefs, boolean updateSource) {
		synchronized (this) {
			m_secDefs = secDefs;
		}
		if (updateSource) {
			fireChanged();
		}
	}

	/** True when the combo has a contract to trade where it is shown. */
	public boolean isTradable() {
		return m_layout.isEditable() && hasOrderLegs() && !MarketDataContract.isEmpty(getContract());
	}

	// ---- state ------------------------------------------------------------------------------

	/** Where the combo is built: the place of its scan result, if it came from one. */
	public synchronized Context getContext() {
		return m_context;
	}

	public synchronized void setScanResult(ScanResult result) {
		m_context = result != null && result.getContext() != null ? result.getContext() : m_defaultContext;
	}

	/** Keeps the legs as saved, the ones that {@link #reset()} goes back to. */
	public synchronized void markSaved() {
		m_savedLegs = new ArrayList<ComboLeg>(m_legs);
	}

	/** Goes back to the legs last saved, with no price. */
	public void reset() {
		synchronized (this) {
			m_legs.clear();
			m_legs.addAll(m_savedLegs);
			m_limitPrice = Double.MAX_VALUE;
		}
		commitLegs();
	}

	public void addListener(WintabCallback listener) {
		m_listeners.add(listener);
	}

	public void removeListener(WintabCallback listener) {
		m_listeners.remove(listener);
	}

	private void fireChanged() {
		ComboSpreadEvent event = new ComboSpreadEvent(this, OptionSpreadEvent.Type.CONTRACT);
		for (WintabCallback listener : m_listeners) {
			listener.onEvent(event);
		}
	}

	/** The table that shows the legs of the combo in the builder. */
	public ComboTable createTable(SpreadBuilder builder) {
		return new ComboTable(this);
	}

	/** Stops the combo: its listeners hear no more. */
	public void destroy() {
		m_listeners.clear();
		synchronized (this) {
			m_legs.clear();
		}
	}
}
