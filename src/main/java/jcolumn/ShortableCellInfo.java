package jcolumn;

import feature.shortablecols.FeeRateColumn;

import jclient.PriceSnapshot;

import ji18n.Language;

import jutils.ErrorLog;

/**
 * Presentation data for a single shortable cell: label, icon, tooltip and
 * colors.
 */
public final class ShortableCellInfo {

	/**
	 * Background colors from computeColor. colorFor puts blue text on GREEN and BEIGE and white
	 * text on the rest.
	 */
	private static final String GREEN = "#00F000";
	private static final String RED = "#CC0000";

	private static final String DARK_GREEN = "#006400";

	private static final String BEIGE = "#EFEED2";

	/**
	 * Icons are square, SIZE by SIZE.
	 */
	private static final int SIZE = 7;

	private static final veldaren.IconSpec NOT_SHORTABLE_ICON = new veldaren.IconSpec(SIZE, SIZE, jutils.IconKind.RED);
	private static final veldaren.IconSpec MID_ICON = new veldaren.IconSpec(SIZE, SIZE, jutils.IconKind.GREEN);
	private static final veldaren.IconSpec LOW_ICON = new veldaren.IconSpec(SIZE, SIZE, jutils.IconKind.DARK_GREEN);

	private final String label;
	private final String color;
	private final String detailsHtml;

	/**
	 * {@code true} iff the contract is accepted by
	 * {@link generictick.ShortableChecker} and its shortable level is
	 * strictly greater than 0.5.
	 */
	private final boolean shortable;

	/** The icon-spec chosen for the current snapshot; see {@link #pickIcon}. */
	private final veldaren.IconSpec icon;
	private final int rowId;

	public String getLabel() {
		// NOT_SHORTABLE_ICON is one shared constant, so this identity test covers every case
		// pickIcon marks not shortable, including levels of 1 and below.
		return icon == NOT_SHORTABLE_ICON ? Language.get("Not_Shortable") : trader.common.tag.TimeTagLabels.SHORTABLE.text();
	}

	/** The text of the cell: its label. */
	public String getText() {
		return getLabel();
	}

	private String tooltipText;

	private boolean descriptionShown;

	boolean isTipShown() {
		return descriptionShown;
	}

	/** True iff the cell represents a shortable contract with a shortable level above 0.5. */
	public boolean isShortable() {
		return shortable;
	}

	/** True when there is shortable data to show: the contract is flagged or has a level. */
	public boolean hasMessage() {
		return !trader.common.tag.TimeTagLabels.NO_DATA.text().equals(label);
	}

	/** True when the cell has a shortable status to show: the same test as hasMessage. */
	public boolean hasShortableStatus() {
		return hasMessage();
	}

	/** The icon-spec to render for this cell. */
	public veldaren.IconSpec getIcon() {
		return icon;
	}

	public ShortableCellInfo(jclient.MarketDataContract contract, PriceSnapshot priceSnapshot, int rowId) {
		this.rowId = rowId;
		// label must be set before buildTooltip runs, because buildTooltip reads it to decide
		// whether there are details. buildTooltip also sets tooltipText and descriptionShown.
		this.label = computeLabel(contract, priceSnapshot.shortableLevel());
		this.color = computeColor(contract, priceSnapshot.shortableLevel());
		this.detailsHtml = buildTooltip(contract, priceSnapshot);
		this.shortable = computeShortable(contract, priceSnapshot);
		this.icon = pickIcon(contract, priceSnapshot);
	}

	/**
	 * A contract is "shortable" iff {@link generictick.ShortableChecker}
	 * accepts it and the shortable level is strictly greater than 0.5.
	 */
	private boolean computeShortable(jclient.MarketDataContract contract, PriceSnapshot priceSnapshot) {

		boolean passed = generictick.ShortableChecker.isShortable(contract);
		if (passed){
			// The level is an integer, so this means a level of 1 or more.
			passed = priceSnapshot.shortableLevel() > 0.5;
			if (passed){
				return true;
			}
		}
		return false;
	}

	/** Label for the given shortable level. */
	private static String computeLabel(jclient.MarketDataContract contract, int hasDetails) {
		if (contract.isNotShortable()) {

			return trader.common.tag.TimeTagLabels.SHORT_NOT_AVAILABLE.text();
		} else if (hasDetails > 2.5) {

			return contract.securityType().isEquity() ? trader.common.tag.TimeTagLabels.SHORTABLE_ALTERNATE.text() : trader.common.tag.TimeTagLabels.SHORTABLE_AVAILABLE.text();
		} else if (hasDetails > 1.5) {

			return trader.common.tag.TimeTagLabels.SHORTABLE_LIMITED.text();
		} else if (hasDetails > 0.5) {
			return trader.common.tag.TimeTagLabels.SHORT_NOT_AVAILABLE.text();
		} else {
			return trader.common.tag.TimeTagLabels.NO_DATA.text();
		}
	}

	/**
	 * Same thresholds and precedence as computeLabel. Red for a flagged contract or level 1, green
	 * for 3 or more, dark green for 2, beige for no data.
	 */
	private static final String computeColor(jclient.MarketDataContract contract, int hasDetails) {
		if (contract.isNotShortable()) {
			return RED;
		} else if (hasDetails > 2.5) {
			return GREEN;
		} else if (hasDetails > 1.5) {
			return DARK_GREEN;
		} else if (hasDetails > 0.5) {
			return RED;
		} else {
			return BEIGE;
		}
	}

	/** Text color for the given background color. */
	private static final String colorFor(String color) {

		// Any other background, including null, gets white text.
		if (!GREEN.equals(color)) {
			if (!BEIGE.equals(color))
				return "white";
			return "blue";
		}
		return "blue";
	}

	/** Icon-spec chosen for the given contract and snapshot. */
	public veldaren.IconSpec pickIcon(jclient.MarketDataContract contract, PriceSnapshot priceSnapshot) {
		if (contract.isNotShortable()) {
			return NOT_SHORTABLE_ICON;
		}
		final double val = priceSnapshot.shortableLevel();
		if (val > 2.5) {
			return MID_ICON;
		}
		if (val > 1.5) {
			return LOW_ICON;
		}
		if (val > 0.5) {
			return NOT_SHORTABLE_ICON;
		}
		return NOT_SHORTABLE_ICON;
	}

	private String buildTooltip(jclient.MarketDataContract contract, PriceSnapshot priceSnapshot) {
		String text = "";
		// No details for missing data or unavailable shorts, so getTooltip falls back to plain
		// text.
		if (label == null || label.equals(trader.common.tag.TimeTagLabels.NO_DATA.text()) || label.equals(trader.common.tag.TimeTagLabels.SHORT_NOT_AVAILABLE.text()))
			return null;
		// Counts of zero or below and Integer.MAX_VALUE get no share-count line. tooltipText keeps
		// this line even if the method later returns null.
		if (priceSnapshot.shortableShares() > 0 && priceSnapshot.shortableShares() != Integer.MAX_VALUE) {
			String rebateStr = ShortableColumn.formatter().format(priceSnapshot.shortableShares());
			tooltipText = Language.get("Column_Tip_Shortable_number", rebateStr);
		}

		String rateStr = FeeRateColumn.formatRate(priceSnapshot.feeRate());
		String descriptionLink = "(<a href='description'>" + Language.get("description") + "</a>)";

		if (ErrorLog.isNotEmpty(rateStr)) {

			text += trader.common.tag.TimeTagLabels.FEE_RATE.text() + ": " + rateStr + " " + descriptionLink + "<br>";
			// Read through isTipShown.
			descriptionShown = ErrorLog.isNotEmpty(descriptionLink);
		}

		String rebateRateStr = FeeRateColumn.formatRate(priceSnapshot.rebateRate());

		if (ErrorLog.isNotEmpty(rebateRateStr)) {

			text += trader.common.tag.TimeTagLabels.REBATE_RATE.text() + ": " + rebateRateStr;
		}

		// the SLB tool link depends on the first rate only
		boolean hasDetails = ErrorLog.isNotEmpty(rateStr);

		if (hasDetails){

			// Joins conid, row id and contract key. For example, conid 123 on row 4 gives the href
			// slbTool_123_4_ followed by the key.
			String slbButtonKey = contract.conid() + "_" + rowId + "_" + contract.contractKey();
			String tooltip = Language.get("Open_in_SLB_tool", contract.symbol() + (contract.exchange() != null
					? "@" + contract.exchange() : ""));
			String button = String.format("<a href='slbTool_%s'>", slbButtonKey) + tooltip + "</a>";
			text += "<br><br>" + button;
		}
		// Returns null rather than an empty string, so callers only need to test detailsHtml for
		// null.
		return ErrorLog.isNotEmpty(text) ? text : null;
	}

	/**
	 * Without details this is plain text: the share-count line if there is one, else the label.
	 * With details it is the colored label box followed by the details.
	 */
	public String getTooltip() {
		if (detailsHtml == null) {
			return ErrorLog.isNotEmpty(tooltipText) ? tooltipText : label;
		}
		return buildTooltipHtml();
	}

	private String buildTooltipHtml() {
		StringBuilder sb = new StringBuilder();
		final String str = getDisplayHtml();
		sb.append(str);
		sb.append(detailsHtml);
		return sb.toString();
	}

	public String getDisplayHtml() {
		// When there is a share-count line, it replaces the label inside the colored box.
		final String str = ErrorLog.isNotEmpty(tooltipText) ? tooltipText : label;
		String displayColor = color;
		String clr = colorFor(displayColor);

		return wrapHtml(str, displayColor, clr);
	}

	private static final String wrapHtml(String str, final String backgroundColor, final String clr) {
		// A div with the given background and text colors and a 1px black border.
		String bgTag = " style=\"background-color:" + backgroundColor + ";color:" + clr + ";width=5px;height:5px;border"
				+ ":1px solid #000;\"";
		bgTag = "<div" + bgTag + ">";

		String bgTagEnd = "</div>";
		return bgTag + str + bgTagEnd;
	}

	/**
	 * Unlike getTooltip, returns null instead of plain text when there are no details.
	 */
	String getFullTooltip() {
		if (detailsHtml == null) {
			return null;
		}
		return buildTooltipHtml();
	}

	/* ---- Package-level access to the private helpers ------------------- */
	static String colorForText(String prebuild) {
		return colorFor(prebuild);
	}

	static String wrapHtmlWithColors(final String display, String displayColor, String clr) {
		return wrapHtml(display, displayColor, clr);
	}

	static String computeColorFor(jclient.MarketDataContract contract, int snap) {
		return computeColor(contract, snap);
	}

	static String computeLabelFor(jclient.MarketDataContract contract, int snap) {
		return computeLabel(contract, snap);
	}
}
