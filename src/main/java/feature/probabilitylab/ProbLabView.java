/*
 * Row of the probability lab's strategy tables: a ScannedStrategy that carries a ProbLabModel, its
 * leg count, the PdfSessionState its result is read from, an optional expiry and spread, and
 * display flags. Factory methods build rows from a lab panel, an expiry, a parent row or a
 * strategy leg, and a parent row is kept as the parent strategy. For the scanner's queries the row
 * gives its leg count as the leg limit and Double.MAX_VALUE as the price, loss and profit limits.
 * A CalculationHandle is created lazily under the model's monitor, from needsRefresh, and is
 * closed by recalculate and dispose.
 */
package feature.probabilitylab;

import feature.probabilitylab.model.CalculationHandle;
import feature.probabilitylab.model.StrategyLegResult;
import feature.probabilitylab.model.Expiry;
import feature.probabilitylab.model.LegCount;
import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.ProbLabModel;
import feature.probabilitylab.model.ViewMode;
import feature.probabilitylab.model.VolatilityRow;
import feature.spreadscanner.ScanContext;
import feature.spreadscanner.ScannedStrategy;
import feature.spreadscanner.SpreadRow;
import feature.spreadscanner.SpreadScannerRequestField.StrategyAggression;
import feature.spreadscanner.filter.ProbBasisFilterPanel;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.geom.AffineTransform;

import jclient.MarketDataContract;
import jclient.Quote;

import jutils.ErrorLog;

public class ProbLabView extends ScannedStrategy implements VolatilityRow, SpreadRow {
	/**
	 * Bold text is narrowed to 90% width and plain text widened to 120%; the height is kept in
	 * both.
	 */
	private final static AffineTransform boldScale = AffineTransform.getScaleInstance(0.9d, 1.0d);
	private final static AffineTransform plainScale = AffineTransform.getScaleInstance(1.2d, 1.0d);
	/**
	 * Shared rows; isCustomized compares a row's parent against forecastDefault.
	 */
	public static ProbLabView forecastDefault = new ProbLabView(null, null, ProbLabModel.FORECAST);
	public static ProbLabView legDefault = new ProbLabView(null, null, ProbLabModel.LEG);
	/** The row that a data set holds while none of the table's rows is selected. */
	public static final ProbLabView EMPTY = new ProbLabView(null, null, ProbLabModel.FORECAST);
	private final ProbLabModel model;
	/**
	 * Taken from the model on construction; it is reported as the leg count, by getState and as
	 * the leg limit.
	 */
	private int legCount = 1;
	/**
	 * Read and written under the model's monitor; it is non-null while a calculation is attached.
	 */
	private CalculationHandle calculation;
	/**
	 * Session that getResult reads from; null for rows built without a panel or session.
	 */
	private PdfSessionState source;
	private boolean highlighted;
	private boolean hidden;
	private boolean ready;
	private Color color = Color.BLACK;
	private Expiry expiry;
	private Quote spread;
	private boolean expanded;

	public boolean isHighlighted() {
		return this.highlighted;
	}

	public boolean isHidden() {
		return this.hidden;
	}

	@Override
	public ProbLabModel getModel() {
		return this.model;
	}

	@Override
	public Color getColor() {
		return this.color;
	}

	public PdfSessionState getSource() {
		return this.source;
	}

	/**
	 * True when the parent strategy is something other than forecastDefault; with ALT_FLOW off, a
	 * row without a parent counts as not customized.
	 */
	public boolean isCustomized() {
		if (!ProbLabController.ALT_FLOW && getParentStrategy() == null)
			return false;
		return getParentStrategy() != forecastDefault;
	}

	public ProbLabView getBase() {
		return (ProbLabView)getParentStrategy();
	}

	public void setPeer(ProbLabView peer) {
		setParentStrategy(peer);
	}

	private ProbabilityLabTableBase getBuilder() {
		return (ProbabilityLabTableBase)getOwnerTable();
	}

	@Override
	public int getLegCount() {
		return this.legCount;
	}

	/** The quantity that the row's strategy is scanned with: its number of legs. */
	public int getState() {
		return this.legCount;
	}

	public boolean getReady() {
		return this.ready;
	}

	public void setLegCount(int size) {
		this.legCount = size;
	}

	public void setSource(PdfSessionState source) {
		this.source = source;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
		// Showing the row resets its colour to black, while hiding it keeps the colour (with
		// ALT_FLOW off).
		if (ProbLabController.ALT_FLOW || !this.hidden) this.color = Color.BLACK;
	}

	public static ProbLabView create(ProbabilityLabPanel view, ProbLabModel model) {
		return new ProbLabView(view != null ? view.getTable() : null, view, model);
	}

	/** The row of an expiry of the lab's underlying. */
	public static ProbLabView create(ProbabilityLabPanel view, Expiry expiry) {
		return create(view, expiry, null);
	}

	/** The row of an expiry, derived from the parent row when one is given. */
	public static ProbLabView create(ProbabilityLabPanel view, Expiry expiry, ProbLabView parent) {
		// The row is built with the parent when one is given, then gets the expiry, and also the
		// expiry's contract when that is a MarketDataContract.
		ProbLabView row = createWithParent(view, ProbLabModel.FORECAST, parent);
		row.expiry = expiry;
		if (expiry != null && expiry.getContract() instanceof MarketDataContract) {
			row.setContract((MarketDataContract) expiry.getContract());
		}
		return row;
	}

	public Expiry getExpiry() {
		return this.expiry;
	}

	public boolean hasParentRow() {
		return getParentStrategy() != null;
	}

	public ProbLabView getParentRow() {
		return (ProbLabView) getParentStrategy();
	}

	public void setParentRow(ProbLabView parent) {
		setParentStrategy(parent);
	}

	/** The spread that the row's strategy trades. */
	public Quote getSpread() {
		return this.spread;
	}

	public void setSpread(Quote spread) {
		this.spread = spread;
		markChanged();
	}

	/** The text of the row's spread, empty while it has none. */
	public String getDescription() {
		return this.spread == null ? "" : this.spread.getDescription();
	}

	/** The result of the calculation of the row's session, or null while it is pending. */
	public Object getResult() {
		return this.source == null ? null : this.source.getDataSet().getResult();
	}

	public void setSelected(boolean selected) {
		// toggleSelection runs only when the state differs, so setting the current value again
		// changes nothing.
		if (isSelected() != selected) {
			toggleSelection();
		}
	}

	public boolean isExpanded() {
		return this.expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public static ProbLabView createFromDetails(ProbabilityLabTableBase table, ProbLabModel model) {
		return new ProbLabView(table, null, model);
	}

	/** A row for one leg of a strategy that the lab built, showing the leg's contract. */
	public static ProbLabView createFromDetails(ProbabilityLabTableBase table, StrategyLegResult leg) {
		ProbLabView row = new ProbLabView(table, null, new ProbLabModel(LegCount.ONE));
		row.setContract(leg.getContract());
		return row;
	}

	public static ProbLabView createWithParent(ProbabilityLabPanel view, ProbLabModel model, ProbLabView peer) {
		// With no peer the row has no parent strategy, and with a peer the peer becomes its
		// parent; the table and session come from the view, or are null when there is no view.
		return peer == null ? new ProbLabView(view != null ? view.getTable() : null, view, model) : new ProbLabView(view != null ? view.getTable() : null, view, model, peer);
	}

	private ProbLabView(ProbabilityLabTableBase builder, ProbabilityLabPanel view, ProbLabModel model) {
		super(builder, model);
		this.model = model;
		// The model is dereferenced here, so it must not be null.
		this.legCount = model.getLegCount();
		this.source = view != null ? view.getSessionState() : null;
	}

	/**
	 * A row with no owning table that reads from the given session directly.
	 */
	protected ProbLabView(PdfSessionState source, ProbLabModel model) {
		super((ProbabilityLabTableBase)null, model);
		this.model = model;
		this.legCount = model.getLegCount();
		this.source = source;
	}

	private ProbLabView(ProbabilityLabTableBase builder, ProbabilityLabPanel view, ProbLabModel model, ProbLabView parent) {
		super(parent, model);
		this.model = model;
		this.highlighted = false;
		this.legCount = model.getLegCount();
		this.source = ProbLabController.ALT_FLOW || view != null ? view.getSessionState() : null;
	}

	@Override
	public ScanContext getScanContext() {
		return getBuilder().getScanContext();
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		// Highlighted rows draw white and the others black; applyFont also turns highlighted text
		// bold.
		setColor(highlighted ? Color.WHITE : Color.BLACK);
	}

	/**
	 * Creates the handle at most once: with ALT_FLOW off it is skipped when there is no model,
	 * after disposal, or when a handle exists. Check and assignment happen under the model's
	 * monitor, so two callers can't both create one. An exception from the handle's construction
	 * is logged and leaves calculation unchanged.
	 */
	public void initCalculation() {
		if (!ProbLabController.ALT_FLOW && this.model == null)
			return;
		if (!ProbLabController.ALT_FLOW && isDisposed())
			return;
		synchronized (this.model) {
			try {
				if (!ProbLabController.ALT_FLOW && calculation != null)
					return;
				calculation = new CalculationHandle(this, getSource());
			} catch (Exception ex) {
				ErrorLog.log(ex);
			}
		}
	}

	/**
	 * Closes any current handle and then builds a fresh one against the current source.
	 */
	public void recalculate() {
		if (!ProbLabController.ALT_FLOW) {
			if (model == null)
				return;
			disposeCalculation();
		}
		initCalculation();
	}

	@Override
	public Font applyFont(Component comp) {
		comp.setFont(scaleFont(comp.getFont(), isHighlighted()));
		return comp.getFont();
	}

	private void disposeCalculation() {
		if (!ProbLabController.ALT_FLOW && model == null)
			return;
		final CalculationHandle handle;
		// The handle is taken and cleared under the monitor but closed after leaving it, so close
		// never runs while the model's lock is held.
		synchronized (model) {
			handle = calculation;
			calculation = null;
		}
		if (ProbLabController.ALT_FLOW || handle != null) handle.close();
	}

	@Override
	public void dispose(int reason) {
		// After disposal isDisposed is true, so with ALT_FLOW off initCalculation won't attach a
		// new handle once this one is closed.
		super.release();
		super.dispose(reason);
		disposeCalculation();
	}

	/**
	 * With ALT_FLOW off: for useBold, a non-bold font becomes bold at 0.9 width and a bold one is
	 * returned as is; without useBold, a non-plain font becomes plain at 1.2 width and a plain one
	 * is kept.
	 */
	public static Font scaleFont(Font font, boolean useBold) {
		if (!ProbLabController.ALT_FLOW && useBold) {
			if (!font.isBold()) {
				font = font.deriveFont(Font.BOLD, boldScale);
			} else {
				return font;
			}
		} else if (ProbLabController.ALT_FLOW ? !useBold : !font.isPlain()) {
			font = font.deriveFont(Font.PLAIN, plainScale);
		}
		return font;
	}

	@Override
	protected void onChanged() {
	}

	@Override
	protected boolean needsRefresh() {
		// A check for refresh first makes sure a calculation handle exists, so rows get their
		// calculation lazily.
		initCalculation();
		return super.needsRefresh();
	}

	@Override
	public ProbBasisFilterPanel.ProbBasisFilterType getProbBasisFilterType() {
		ProbabilityLabTable table = (ProbabilityLabTable)this.getOwnerTable();
		// With no owning table and ALT_FLOW off, the basis defaults to MY_FORECAST.
		if (!ProbLabController.ALT_FLOW && table == null)
			return ProbBasisFilterPanel.ProbBasisFilterType.MY_FORECAST;
		return table.getSettings().getProbBasisFilterType();
	}

	@Override
	public int getLegLimit() {
		return this.legCount;
	}

	@Override
	public StrategyAggression getStrategyAggression() {
		return null;
	}

	@Override
	public double getPriceLimit() {
		return Double.MAX_VALUE;
	}

	@Override
	public double getLossLimit() {
		return Double.MAX_VALUE;
	}

	@Override
	public double getProfitLimit() {
		return Double.MAX_VALUE;
	}

	@Override
	public double getModeValue() {
		return this.getDisplayMode().getValue();
	}

	public ViewMode getDisplayMode() {
		// While the row needs a refresh, DEFAULT is reported in place of the model's mode; the
		// check itself calls needsRefresh and therefore initCalculation.
		return !ProbLabController.ALT_FLOW && needsRefresh() ? ViewMode.DEFAULT : this.model.getLabViewMode();
	}

	public boolean isModeChanged() {
		// True when the model's lab view mode differs from DEFAULT; with ALT_FLOW off, no model
		// gives false.
		return !ProbLabController.ALT_FLOW && this.model == null ? false : this.model.getLabViewMode() != ViewMode.DEFAULT;
	}

	public void setMode(ViewMode mode) {
		if (ProbLabController.ALT_FLOW || this.model != null) this.model.setViewMode(mode);
	}

	public void updateMode(ViewMode mode) {
		this.setMode(mode);
		// The owning table hears of the change through onRowChanged, unless the row has been
		// disposed.
		if (ProbLabController.ALT_FLOW || !isDisposed()) this.getBuilder().onRowChanged(this);
	}
}
