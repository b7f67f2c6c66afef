package jclient;

import jfix.InstrumentDetails;
import jfix.OptionRight;
import jutils.async.Task;

/**
 * A request for the contracts of a symbol: by id when it is known, else by symbol, currency and
 * kind. A menu item builds it with its label, title and caption; a symbol search sends it as a
 * task.
 */
public class ContractRequest implements Task, jfix.ContractDescriptor, jfix.ContractQuery {
	String symbol;
	final SymbolSearch f;
	private int id;
	private String currency;
	private String exchange;
	private String localSymbol;
	private InstrumentDetails kind = InstrumentDetails.DEFAULT;
	private int flags;
	private boolean interactive;
	private String label;
	private String title;
	private String caption;
	private int displayOrder;
	private String strike;
	private OptionRight right;
	private String expiry;
	
	ContractRequest(SymbolSearch f, String symbol) {
		this.f = f;
		this.symbol = symbol;
	}

	public ContractRequest() {
		this.f = null;
	}

	/** A request of a menu item, shown with its label, title and caption in its display order. */
	public ContractRequest(String label, String title, String caption, int displayOrder) {
		this();
		this.label = label;
		this.title = title;
		this.caption = caption;
		this.displayOrder = displayOrder;
	}

	/** A request for the contracts of the kind that the symbol names on the exchange. */
	public ContractRequest(String symbol, String exchange, InstrumentDetails kind, int id) {
		this();
		this.symbol = symbol;
		this.exchange = exchange;
		this.id = id;
		setKind(kind);
	}

	@Override
	public void execute() {
		// Sends a "Contract" request for the symbol. The reply goes to a ContractCallback that
		// holds this request.
		SymbolSearch.serviceOf(f).requests().send(f.getOwner(), symbol, "Contract", new ContractCallback(this));
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getExchange() {
		return exchange;
	}

	public String getLocalSymbol() {
		return localSymbol;
	}

	public void setLocalSymbol(String localSymbol) {
		this.localSymbol = localSymbol;
	}

	public InstrumentDetails getKind() {
		return kind;
	}

	/** The kind of the contracts asked for; the same as getKind. */
	public InstrumentDetails getInstrumentType() {
		return kind;
	}

	/** The strike of the option asked for, as the user entered it; null for any. */
	public String getStrike() {
		return strike;
	}

	public void setStrike(String strike) {
		this.strike = strike;
	}

	/** The right of the option asked for; null for any. */
	public OptionRight getRight() {
		return right;
	}

	public void setRight(OptionRight right) {
		this.right = right;
	}

	/** The expiry of the contract asked for (yyyyMMdd); null for any. */
	public String getExpiry() {
		return expiry;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public void setKind(InstrumentDetails kind) {
		this.kind = kind != null ? kind : InstrumentDetails.DEFAULT;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	/** An interactive request lets the user choose among the contracts found. */
	public void setInteractive(boolean interactive) {
		this.interactive = interactive;
	}

	/** The title that the answer is shown under: the menu item's title, else "Contract". */
	public String getTitle() {
		return title != null ? title : "Contract";
	}
}
