/*
 * Provides the revocable-exercise enum attribute and static helpers that decide, before options
 * are exercised or lapsed, which confirmation warning to show and whether the user accepted it.
 * The single-quote checks, confirmExercise and confirmExerciseOrder, test their warnings in a
 * fixed order: account warning, irrevocable contract warning, irrevocable exercise warning, then
 * lapse warning. The first one that applies decides the result. The collection checks,
 * confirmExerciseOrders and confirmExerciseEntries, show one bulk dialog instead. Single and bulk
 * variants share their NoticeMessages enabled flags, so turning one off turns off its partner, and
 * the irrevocable checks read the revocable type from the client settings at call time.
 */
package norrivio.attribs.exercise;

import feature.messages.NoticeMessages;
import feature.selector.FeatureKey;

import jalrotor.def.AccountSpec;

import norrivio.Attributes;
import norrivio.EnumAttribute;

import java.awt.Window;
import java.util.Collection;
import java.util.List;

import jclient.Quote;
import jclient.MarketDataContract;

import jfix.FixOptionExercise;
import jfix.InstrumentDetails;

import jibtypes.AttributeCategory;
import jibtypes.ExerciseContext;

import belvalio.RevocableExerciseType;

import trader.common.tag.TimeTagLabels;
import trader.exercise.data.ExerciseEntry;

public class OptionExerciseRevocable extends EnumAttribute {
	
	/**
	 * Shared instance used by callers that do not need their own attribute object.
	 */
	public static final OptionExerciseRevocable INSTANCE = new OptionExerciseRevocable();
	
	/**
	 * Read fresh on every call, so each warning check follows the current exercise setting rather
	 * than a value cached when the class was loaded.
	 */
	public static RevocableExerciseType getRevocableType() {
		return client().settings().exerciseSettings().revocableType();
	}

	public OptionExerciseRevocable() {
		super(
				RevocableExerciseType.ALL,
				RevocableExerciseType.NONE,
				8012,
				AttributeCategory.GENERAL,
				FeatureKey.OPTION_EXERCISE,
				-1,
				"usersguidebook_specializedorderentry_the_order_ticket_htm",
				TimeTagLabels.REVOCABLE_EXERCISE
		);
	}

	@Override
	public boolean isApplicable(Quote quote, Attributes attributes,
			ExerciseContext exerciseContext) {
		// Applies only when the attributes carry an option exercise instruction, whatever the
		// quote or context.
		return attributes.hasOptionExercise();
	}

	@Override
	public boolean isEditable() {
		return false;
	}
	
	public static boolean isRevocableExercisable(Quote quote) {
		// Example: a valid quote whose exercise action is LAPSE returns false here before the
		// revocable type is looked at.
		if (Quote.isInvalid(quote) || !quote.attributes().hasOptionExercise() || quote.attributes().optionExercise() != FixOptionExercise.EXERCISE) return false;
		// Only quotes explicitly marked REVOCABLE pass; IRREVOCABLE, NONE and ALL all return
		// false.
		if (quote.attributes().revocableExerciseType() != RevocableExerciseType.REVOCABLE) {
			return false;
		}
		return quote.isActive();
	}
	
	/**
	 * Shows the exercise warnings that apply; returns false if the user declines one of them.
	 */
	public static boolean confirmExercise(Window activeWin, FixOptionExercise action, MarketDataContract contract, AccountSpec account) {
		// With confirmations switched off for the session, no dialog is shown and the exercise
		// goes ahead.
		if (!client().session().confirmationsEnabled()) {
			return true;
		}
		
		boolean ok = true;
		
		// Non-exempt accounts exercising get the account warning first; its answer is returned at
		// once, so no later warning is shown even if enabled.
		if (
				!account.isExempt() && 
				action == FixOptionExercise.EXERCISE &&
				NoticeMessages.EXERCISE_ACCOUNT_WARNING.isEnabled()
		) {
			// label depends on the market and underlying kind of the contract
			String isoGroup = "";
			// Label selection: listed stock, listed index or OTC; any other combination, such as a
			// listed contract with another underlying kind, passes an empty label.
			if (contract.market() == InstrumentDetails.LISTED && contract.underlyingKind() == InstrumentDetails.STOCK) {
				isoGroup = TimeTagLabels.LISTED_STOCK_EXERCISE.text();
			}
			else if (contract.market() == InstrumentDetails.LISTED && contract.underlyingKind() == InstrumentDetails.INDEX) {
				isoGroup = TimeTagLabels.LISTED_INDEX_EXERCISE.text();
			}
			else if (contract.market() == InstrumentDetails.OTC) {
				isoGroup = TimeTagLabels.OTC_EXERCISE.text();
			}
			return NoticeMessages.EXERCISE_ACCOUNT_WARNING.confirmWith(new String[]{isoGroup});
		}
		
		// Reached only when the account warning did not apply; this label block has no OTC branch,
		// so OTC contracts get an empty label here.
		if (
				contract.isExercisable() &&
				action == FixOptionExercise.EXERCISE &&
				RevocableExerciseType.IRREVOCABLE == getRevocableType() &&
				NoticeMessages.IRREVOCABLE_CONTRACT_WARNING.isEnabled()
		) {
			String isoGroup = "";
			if (contract.market() == InstrumentDetails.LISTED && contract.underlyingKind() == InstrumentDetails.STOCK) {
				isoGroup = TimeTagLabels.LISTED_STOCK_EXERCISE.text();
			}
			else if (contract.market() == InstrumentDetails.LISTED && contract.underlyingKind() == InstrumentDetails.INDEX) {
				isoGroup = TimeTagLabels.LISTED_INDEX_EXERCISE.text();
			}
			return NoticeMessages.IRREVOCABLE_CONTRACT_WARNING.confirmWith(new String[]{isoGroup});
		}
		
		// Covers exercises the contract check did not catch, for example a contract that is not
		// exercisable or a disabled contract warning.
		if (
				action == FixOptionExercise.EXERCISE &&
				RevocableExerciseType.IRREVOCABLE == getRevocableType() &&
				NoticeMessages.IRREVOCABLE_EXERCISE_WARNING.isEnabled()
		) {
			String isoGroup = "";
			if (contract.market() == InstrumentDetails.LISTED && contract.underlyingKind() == InstrumentDetails.STOCK) {
				isoGroup = TimeTagLabels.LISTED_STOCK_EXERCISE.text();
			}
			else if (contract.market() == InstrumentDetails.LISTED && contract.underlyingKind() == InstrumentDetails.INDEX) {
				isoGroup = TimeTagLabels.LISTED_INDEX_EXERCISE.text();
			}
			else if (contract.market() == InstrumentDetails.OTC) {
				isoGroup = TimeTagLabels.OTC_EXERCISE.text();
			}
			ok = NoticeMessages.IRREVOCABLE_EXERCISE_WARNING.confirmWith(new String[]{isoGroup});
			// If the single warning is no longer enabled after the dialog, its bulk counterpart is
			// switched off as well, keeping the two in step.
			if (!NoticeMessages.IRREVOCABLE_EXERCISE_WARNING.isEnabled()) {
				NoticeMessages.IRREVOCABLE_EXERCISE_BULK_WARNING.setEnabled(false);
			}
			return ok;
		}
		
		// The lapse warning uses the owner window instead of a label; if LAPSE_WARNING is
		// disabled, ok stays true.
		if(
				!client().session().revocableWarningsSuppressed() &&
				action == FixOptionExercise.LAPSE
		) {
			if(NoticeMessages.LAPSE_WARNING.isEnabled()) {
				ok = NoticeMessages.LAPSE_WARNING.confirmIn(activeWin);
				if (!NoticeMessages.LAPSE_WARNING.isEnabled()) {
					NoticeMessages.LAPSE_BULK_WARNING.setEnabled(false);
				}
			}
		}
		
		// True when no warning applied or the lapse dialog was accepted.
		return ok;
	}

	public static boolean confirmExerciseOrder(Window activeWin, Quote quote) {
		// Invalid, read-only or completed quotes, quotes without an exercise instruction, and
		// sessions with confirmations off all pass without a dialog.
		if (
				Quote.isInvalid(quote) ||
				quote.isReadOnly() ||
				quote.isCompleted() ||
				!quote.attributes().hasOptionExercise() ||
				!client().session().confirmationsEnabled()
		) {
			return true;
		}

		boolean ok = true;
		// The action comes from the quote's own attributes rather than from a caller argument as
		// in confirmExercise.
		FixOptionExercise action = quote.attributes().optionExercise();
		
		// Unlike confirmExercise, the account warning here depends on isAutoExerciseOrder rather
		// than on the account's exempt flag.
		if (
				action == FixOptionExercise.EXERCISE &&
				isAutoExerciseOrder(quote) &&
				NoticeMessages.EXERCISE_ACCOUNT_WARNING.isEnabled()
		) {
			String isoGroup = "";
			if (quote.contractMarket() == InstrumentDetails.LISTED && quote.contract().underlyingKind() == InstrumentDetails.STOCK) {
				isoGroup = TimeTagLabels.LISTED_STOCK_EXERCISE.text();
			}
			else if (quote.contractMarket() == InstrumentDetails.LISTED && quote.contract().underlyingKind() == InstrumentDetails.INDEX) {
				isoGroup = TimeTagLabels.LISTED_INDEX_EXERCISE.text();
			}
			else if (quote.contractMarket() == InstrumentDetails.OTC) {
				isoGroup = TimeTagLabels.OTC_EXERCISE.text();
			}
			return NoticeMessages.EXERCISE_ACCOUNT_WARNING.confirmWith(new String[]{isoGroup});
		}
	
		// Contracts for which MarketDataContract.skipsConfirmation holds never get the contract
		// warning, though the irrevocable exercise warning below may still apply.
		if (
				!MarketDataContract.skipsConfirmation(quote.contract()) &&
				quote.contract().isExercisable() &&
				action == FixOptionExercise.EXERCISE &&
				RevocableExerciseType.IRREVOCABLE == getRevocableType() &&
				NoticeMessages.IRREVOCABLE_CONTRACT_WARNING.isEnabled()
		) {
			String isoGroup = "";
			if (quote.contractMarket() == InstrumentDetails.LISTED && quote.contract().underlyingKind() == InstrumentDetails.STOCK) {
				isoGroup = TimeTagLabels.LISTED_STOCK_EXERCISE.text();
			}
			else if (quote.contractMarket() == InstrumentDetails.LISTED && quote.contract().underlyingKind() == InstrumentDetails.INDEX) {
				isoGroup = TimeTagLabels.LISTED_INDEX_EXERCISE.text();
			}
			return NoticeMessages.IRREVOCABLE_CONTRACT_WARNING.confirmWith(new String[]{isoGroup});
		}
		
		if (
				action == FixOptionExercise.EXERCISE &&
				RevocableExerciseType.IRREVOCABLE == getRevocableType() &&
				NoticeMessages.IRREVOCABLE_EXERCISE_WARNING.isEnabled()
		) {
			String isoGroup = "";
			if (quote.contractMarket() == InstrumentDetails.LISTED && quote.contract().underlyingKind() == InstrumentDetails.STOCK) {
				isoGroup = TimeTagLabels.LISTED_STOCK_EXERCISE.text();
			}
			else if (quote.contractMarket() == InstrumentDetails.LISTED && quote.contract().underlyingKind() == InstrumentDetails.INDEX) {
				isoGroup = TimeTagLabels.LISTED_INDEX_EXERCISE.text();
			}
			else if (quote.contractMarket() == InstrumentDetails.OTC) {
				isoGroup = TimeTagLabels.OTC_EXERCISE.text();
			}
			ok = NoticeMessages.IRREVOCABLE_EXERCISE_WARNING.confirmWith(new String[]{isoGroup});
			if (!NoticeMessages.IRREVOCABLE_EXERCISE_WARNING.isEnabled()) {
				NoticeMessages.IRREVOCABLE_EXERCISE_BULK_WARNING.setEnabled(false);
			}
			return ok;
		}
		
		if(
				!client().session().revocableWarningsSuppressed() &&
				action == FixOptionExercise.LAPSE
		) {
			if (NoticeMessages.LAPSE_WARNING.isEnabled()) {
				ok = NoticeMessages.LAPSE_WARNING.confirmIn(activeWin);
				if (!NoticeMessages.LAPSE_WARNING.isEnabled()) {
					NoticeMessages.LAPSE_BULK_WARNING.setEnabled(false);
				}
			}
		}
		
		return ok;
	}

	/**
	 * Shows at most one bulk dialog for the whole collection rather than one per quote.
	 */
	public static boolean confirmExerciseOrders(Window activeWin, Collection<Quote> quotes) {
		boolean ok = true;
		if (!client().session().confirmationsEnabled()) {
			return ok;
		}
		
		// An empty collection needs no confirmation.
		if (quotes.isEmpty()) {
			return ok;
		}
		
		// This branch is gated on the single-quote warning's enabled flag, while the dialog shown
		// is the bulk one.
		if (
				NoticeMessages.IRREVOCABLE_EXERCISE_WARNING.isEnabled() &&
				RevocableExerciseType.IRREVOCABLE == getRevocableType() &&
				anyOrderHasExercise(quotes, FixOptionExercise.EXERCISE)
		) {
			ok = NoticeMessages.IRREVOCABLE_EXERCISE_BULK_WARNING.confirmIn(activeWin);
			// Mirror of the single-quote case: disabling the bulk warning also disables the
			// per-quote warning.
			if (!NoticeMessages.IRREVOCABLE_EXERCISE_BULK_WARNING.isEnabled()) {
				NoticeMessages.IRREVOCABLE_EXERCISE_WARNING.setEnabled(false);
			}
			// Returning here means a collection mixing exercises and lapses never also shows the
			// lapse dialog.
			return ok;
		}
		
		// Unlike the single-quote lapse check, the bulk lapse warning requires the configured type
		// to be REVOCABLE.
		if (
				!client().session().revocableWarningsSuppressed() && 
				NoticeMessages.LAPSE_WARNING.isEnabled() &&
				RevocableExerciseType.REVOCABLE == getRevocableType() &&
				anyOrderHasExercise(quotes, FixOptionExercise.LAPSE)
		) {
			ok = NoticeMessages.LAPSE_BULK_WARNING.confirmIn(activeWin);
			if (!NoticeMessages.LAPSE_BULK_WARNING.isEnabled()) {
				NoticeMessages.LAPSE_WARNING.setEnabled(false);
			}
		}
		
		return ok;
	}
	
	/**
	 * True for a valid quote that is an exercise order or belongs to a managed account, and whose
	 * instruction is EXERCISE.
	 */
	private static boolean isAutoExerciseOrder(Quote quote) {
		if (
				Quote.isInvalid(quote) ||
				!(
						quote.isExerciseOrder() ||
						client().accounts().isManaged(quote.account())
				) ||
				!quote.attributes().hasOptionExercise()
		) {
			return false;
		}
		return quote.attributes().optionExercise() == FixOptionExercise.EXERCISE;
	}

	/**
	 * Invalid quotes and quotes without an exercise instruction never match any action.
	 */
	public static boolean hasExerciseAction(Quote quote, FixOptionExercise action) {
		if (
				Quote.isInvalid(quote) ||
				!quote.attributes().hasOptionExercise()
		) {
			return false;
		}
		return quote.attributes().optionExercise() == action;
	}

	/**
	 * Stops at the first matching quote; an empty collection gives false.
	 */
	public static boolean anyOrderHasExercise(Collection<Quote> quotes, FixOptionExercise action) {
		boolean answer = false;
		for (Quote quote : quotes) {
			if (hasExerciseAction(quote, action)) {
				answer = true;
				break;
			}
		}
		return answer;
	}
	
	/**
	 * Compares each entry's exercise action directly, with no validity check on the entry.
	 */
	public static boolean anyEntryHasExercise(List<ExerciseEntry> entries, FixOptionExercise action) {
		boolean answer = false;
		for (ExerciseEntry entry : entries) {
			if (entry.exercise() == action) {
				answer = true;
				break;
			}
		}
		return answer;
	}

	/**
	 * Same decision flow as confirmExerciseOrders for exercise entries; an empty list finds no
	 * EXERCISE or LAPSE entry, so it returns true without a dialog.
	 */
	public static boolean confirmExerciseEntries(Window activeWin, List<ExerciseEntry> entries) {
		boolean ok = true;
		if (!client().session().confirmationsEnabled()) {
			return ok;
		}
		
		if (
				NoticeMessages.IRREVOCABLE_EXERCISE_WARNING.isEnabled() &&
				RevocableExerciseType.IRREVOCABLE == getRevocableType() &&
				anyEntryHasExercise(entries, FixOptionExercise.EXERCISE)
		) {
			ok = NoticeMessages.IRREVOCABLE_EXERCISE_BULK_WARNING.confirmIn(activeWin);
			if (!NoticeMessages.IRREVOCABLE_EXERCISE_BULK_WARNING.isEnabled()) {
				NoticeMessages.IRREVOCABLE_EXERCISE_WARNING.setEnabled(false);
			}
			return ok;
		}
		
		if (
				!client().session().revocableWarningsSuppressed() && 
				NoticeMessages.LAPSE_WARNING.isEnabled() &&
				RevocableExerciseType.REVOCABLE == getRevocableType() &&
				anyEntryHasExercise(entries, FixOptionExercise.LAPSE)
		) {
			ok = NoticeMessages.LAPSE_BULK_WARNING.confirmIn(activeWin);
			if (!NoticeMessages.LAPSE_BULK_WARNING.isEnabled()) {
				NoticeMessages.LAPSE_WARNING.setEnabled(false);
			}
		}
		
		return ok;
	}
}
