/*
 * Shows an exercise icon and HTML suggestion text for option rows, and passes user selections on
 * to the exercise handler. A row qualifies only when it is an ExerciseRow with at least one
 * displayable suggestion; appliesTo and the cell check use the same test. buildSuggestionHtml
 * gives both the label and the tooltip. Several suggestions become an instrument/action table, and
 * one suggestion becomes a single description with an optional flag note and dividend line. Both
 * forms get the suggestion header. setTable must be called before a selection for the table to be
 * refreshed afterwards.
 */
package jcolumn;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JTable;

import feature.company.fundamentals.ui.AmountFormatter;
import feature.optionexercise.suggestion.SuggestionSupport;
import generictick.DividendData;
import jclient.AppContext;
import jclient.MarketDataContract;
import jcolumn.dividends.GenericTickDividendColumn;
import jcolumn.dividends.IBNextDividendColumn;
import jcolumn.exercise.ExerciseRow;
import jcolumn.exercise.ExerciseSuggestion;
import jcolumn.hints.HintTable;
import jfix.DividendInfo;
import pelbetec.selection.Selection;
import trader.common.tag.TimeTagLabels;
import trader.exercise.OptionExerciseManager;

public final class ExerciseSuggestionColumn extends ColumnDecorator {

	/**
	 * Null until setTable is called; onSelection skips the refresh while it is null.
	 */
	private JTable m_table;

	public ExerciseSuggestionColumn() {
		super(null);
	}

	/** Whether the row shows an exercise suggestion. */
	public boolean appliesTo(jcolumn.Row row) {
		return isExerciseRow(row);
	}

	public Icon getIcon() {
		return getDefaultIcon();
	}

	/** The table whose rows this action is shown in; it is refreshed after a selection. */
	public void setTable(JTable table) {
		m_table = table;
	}

	/** The suggestion text of the row, or null when it has none. */
	public String getToolTipText(jcolumn.Row row) {
		return buildSuggestionHtml(row);
	}

	@Override
	protected String decorate(String name, jcolumn.Layout columnLayout,
			jcolumn.Row row, jcolumn.CellRenderer renderer) {
		// The decoration adds no text for any row.
		return "";
	}

	@Override
	protected Icon getIcon(jcolumn.Row row, jcolumn.CellRenderer renderer) {
		return getDefaultIcon();
	}

	public Icon getDefaultIcon() {
		return trader.common.ActionKeys.EXERCISE.icon();
	}

	@Override
	protected boolean isCompact() {
		return true;
	}

	@Override
	protected boolean isVisibleAt(ContractIconLevel contractIconLevel) {
		// Shown at every contract icon level.
		return true;
	}

	@Override
	protected boolean appliesTo(jcolumn.Row row, jcolumn.CellRenderer renderer) {
		return isExerciseRow(row);
	}

	/**
	 * False for any row that is not an ExerciseRow, and for an ExerciseRow with no suggestion that
	 * containsSuggestion accepts.
	 */
	public boolean isExerciseRow(jcolumn.Row row) {
		boolean show = false;
		if (row instanceof ExerciseRow) {
			ExerciseRow exRow = (ExerciseRow) row;
			show = containsSuggestion(exRow.getSuggestions());
		}
		return show;
	}

	/**
	 * An empty list gives false. Take, Lapse, AutoExercise and AutoLapse always count.
	 * DoNotExercise counts only when shouldDisplay() is true. Any other type logs a warning and
	 * leaves the result unchanged.
	 */
	private static boolean containsSuggestion(List<? extends ExerciseSuggestion> suggestions) {
		boolean show = false;
		for (ExerciseSuggestion suggestion : suggestions) {
			switch (suggestion.getType()) {
			case Take:
			case Lapse:
			case AutoExercise:
			case AutoLapse:
				show = true;
				break;
			case DoNotExercise:
				show = suggestion.shouldDisplay();
				break;
			default:
				jutils.ErrorLog.warning("Unexpected suggestion:" + suggestion.getType());
			}
			// Stops at the first displayable suggestion, so later suggestions are neither checked
			// nor warned about.
			if (show) {
				break;
			}
		}
		return show;
	}

	@Override
	protected String getLabelText(jcolumn.Layout layout,
			jcolumn.Row row) {
		return buildSuggestionHtml(row);
	}

	/**
	 * Returns null for a non-ExerciseRow, for an empty suggestion list, or when no suggestion has
	 * text to show.
	 */
	public String buildSuggestionHtml(jcolumn.Row row) {
		String tip = null;
		if (row instanceof ExerciseRow) {
			ExerciseRow exRow = (ExerciseRow) row;
			List<? extends ExerciseSuggestion> allSuggestions = exRow.getSuggestions();
			// Two or more suggestions are shown as a table, and exactly one as a single
			// description.
			final boolean isMultiAction = allSuggestions.size() > 1;
			if (isMultiAction) {
				final boolean shouldDisplayTip = containsSuggestion(allSuggestions);
				if (shouldDisplayTip) {
					String[] columns = new String[] { TimeTagLabels.INSTRUMENT.text(), TimeTagLabels.ACTION.text() };
					String headingHtml = HintTable.header(HintTable.DEFAULT_STYLE, true, columns);
					StringBuilder tooltipHtml = new StringBuilder();
					tooltipHtml.append(HintTable.start());
					tooltipHtml.append(headingHtml);
					// The same column settings are passed to HintTable.appendRow for each row.
					int[] bars = { 2, 2 };
					boolean isLimitReach = false;
					for (ExerciseSuggestion suggestion : allSuggestions) {
						// One flagged source anywhere in the list adds the flag note once, after
						// the table. This holds even if that suggestion's own row is left out.
						boolean isConfidentialSuggestion = SuggestionSupport.isFlagged(suggestion.getSource());
						if (isConfidentialSuggestion) {
							isLimitReach = true;
						}
						String actionDesc = null;
						switch (suggestion.getType()) {
						case Take:
							actionDesc = TimeTagLabels.SUGGEST_TAKE.text();
							break;
						case Lapse:
							actionDesc = TimeTagLabels.SUGGEST_LAPSE.text();
							break;
						case AutoExercise:
							actionDesc = TimeTagLabels.SUGGEST_AUTO_EXERCISE.text();
							break;
						case AutoLapse:
							actionDesc = TimeTagLabels.SUGGEST_AUTO_LAPSE.text();
							break;
						case DoNotExercise:
							if (suggestion.shouldDisplay()) {
								actionDesc = TimeTagLabels.SUGGEST_DO_NOT_EXERCISE.text();
							}
							break;
						default:
							break;
						}
						boolean showSuggestion = jutils.ErrorLog.isNotEmpty(actionDesc);
						if (showSuggestion) {
							// The label is normalized and wrapped at 110 characters. It is then
							// used as a format string, so the argument label fills any placeholder
							// it has.
							actionDesc = String.format(jutils.ErrorLog.wrapLines(jutils.ErrorLog.normalizeText(actionDesc), 110, false),
									 TimeTagLabels.SUGGESTION_ARGUMENT.text());
						}
						// Checked again after formatting. A DoNotExercise with shouldDisplay()
						// false keeps a null description, so it gets no row.
						showSuggestion = jutils.ErrorLog.isNotEmpty(actionDesc);
						if (showSuggestion) {
							HintTable.appendRow(
									tooltipHtml,
									bars,
									new Object[] { suggestion.getContract().getDisplayName(), actionDesc });
						}
					}
					tooltipHtml.append("</table>");
					tooltipHtml.append("</div>");
					tip = tooltipHtml.toString();
					// The flag note is added before the header, so the header prefix ends up
					// outside both the table and the note.
					if (isLimitReach) {
						tip = wrapHtml(tip, TimeTagLabels.FLAGGED_NOTE.text());
					}
					tip = wrapHtmlPrefixed(tip, TimeTagLabels.SUGGESTION_HEADER.text());
				}
			} else if (allSuggestions.size() == 1) {
				ExerciseSuggestion suggestion = allSuggestions.get(0);
				String suggestionDesc = null;
				String dividendMsg = null;
				// The dividend line is built only when the suggestion has a conservative dividend,
				// generic-tick dividend data exists for its contract, and matchesDividend agrees
				// with it.
				DividendInfo conservativeDividend = suggestion.getConservativeDividend();
				if (conservativeDividend != null) {
					DividendData genericTick = GenericTickDividendColumn.getDividendData(suggestion.getContract());
					final boolean populateDivInfo = genericTick != null;
					if (populateDivInfo) {
						int conId = suggestion.getContract().conid();
						boolean fixedPopulated = IBNextDividendColumn.matchesDividend(conservativeDividend.getAmount(),
								conservativeDividend.isConfirmed(), conservativeDividend.getDate(), conId, genericTick);
						if (fixedPopulated) {
							final String amount = AmountFormatter.format(conservativeDividend.getAmount().doubleValue());
							dividendMsg = IBNextDividendColumn.formatDividend(conservativeDividend.isConfirmed(),
									conservativeDividend.getDate(), amount);
						}
					}
				}
				boolean isTipPopulated = false;
				switch (suggestion.getType()) {
				case Take:
					suggestionDesc = TimeTagLabels.SUGGEST_TAKE.text();
					isTipPopulated = jutils.ErrorLog.isNotEmpty(suggestionDesc);
					break;
				case Lapse:
					suggestionDesc = TimeTagLabels.SUGGEST_LAPSE.text();
					isTipPopulated = jutils.ErrorLog.isNotEmpty(suggestionDesc);
					break;
				case AutoExercise:
					suggestionDesc = TimeTagLabels.SUGGEST_AUTO_EXERCISE.text();
					isTipPopulated = jutils.ErrorLog.isNotEmpty(suggestionDesc);
					break;
				case AutoLapse:
					suggestionDesc = TimeTagLabels.SUGGEST_AUTO_LAPSE.text();
					isTipPopulated = jutils.ErrorLog.isNotEmpty(suggestionDesc);
					break;
				case DoNotExercise:
					if (suggestion.shouldDisplay()) {
						suggestionDesc = TimeTagLabels.SUGGEST_DO_NOT_EXERCISE.text();
					}
					isTipPopulated = conservativeDividend != null;
					if (isTipPopulated) {

						int conidMsg = -1;
						final boolean b = jutils.ErrorLog.isNull(row.getContract());
						isTipPopulated = b;
						if (!isTipPopulated) {
							conidMsg = row.getContract().conid();
						}
						jutils.ErrorLog.warning("Exercise instruction is set to NONE, but conservative "
								+ "dividends are available, conid: " + conidMsg);
					}
					isTipPopulated = jutils.ErrorLog.isNotEmpty(suggestionDesc);
					break;
				default:
					isTipPopulated = jutils.ErrorLog.isNotEmpty(suggestionDesc);
				}
				if (isTipPopulated) {
					final String formattedMsg = jutils.ErrorLog.normalizeText(suggestionDesc);
					// Unlike the table path, the text is converted to HTML rather than wrapped.
					// The argument label is inserted the same way.
					suggestionDesc = String.format(jutils.ErrorLog.toHtml(formattedMsg), TimeTagLabels.SUGGESTION_ARGUMENT.text());
				}
				isTipPopulated = jutils.ErrorLog.isNotEmpty(suggestionDesc);
				if (isTipPopulated) {

					boolean isConfidentialSuggestion = SuggestionSupport.isFlagged(suggestion.getSource());
					if (isConfidentialSuggestion) {
						// A flagged source wraps the description together with the flag note.
						suggestionDesc = wrapHtml(suggestionDesc, TimeTagLabels.FLAGGED_NOTE.text());
					}
					isTipPopulated = jutils.ErrorLog.isNotEmpty(suggestionDesc);
				}
				if (isTipPopulated) {
					// The dividend line is added only after a non-empty description, so a row with
					// a dividend but no description gets no tip.
					if (jutils.ErrorLog.isNotEmpty(dividendMsg)) {
						suggestionDesc = wrapHtml(suggestionDesc, dividendMsg);
					}
				}
				tip = suggestionDesc;
				isTipPopulated = jutils.ErrorLog.isNotEmpty(tip);
				if (isTipPopulated) {

					// The header is added only when isExerciseRow also accepts the row. Otherwise
					// the tip is returned without it.
					final boolean b = isExerciseRow(row);
					isTipPopulated = b;
					if (isTipPopulated) {
						tip = wrapHtmlPrefixed(tip, TimeTagLabels.SUGGESTION_HEADER.text());
					}
				}
			}
		}
		return tip;
	}

	@Override
	public void onSelection(Selection selection, MarketDataContract contract) {

		final AppContext session = getSession();
		// Without exercise permission the selection is ignored and the table is not refreshed.
		final boolean b = session.getPermissions().canExercise();
		if (b) {
			getSession().getModules().getExerciseHandler().handleSelection(selection);
			if (m_table != null) {
				refreshTable(m_table);
			}
		}
	}

	/**
	 * Looks up the service registered as "OptionExerciseMgr" and asks it to refresh the table. Any
	 * exception from the lookup, the cast or the refresh is logged, not thrown.
	 */
	public void refreshTable(final JTable table) {
		try {
			((OptionExerciseManager) getSession().getServices().get("OptionExerciseMgr"))
					.refresh(table);
		} catch (Exception e) {
			jutils.ErrorLog.error(e);
		}
	}
}
