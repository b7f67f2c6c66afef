/*
 * Holds a locally kept exercise suggestion, an OptionExerciseInstruction, in a mutable field of a
 * shared singleton and exposes it through the ExerciseSuggestable interface. The attribute never
 * applies to quotes and offers no list of allowed values. NONE and null both count as no
 * suggestion, giving no value text and an empty display name.
 */
package norrivio.attribs.exercise;

import feature.optionexercise.instruction.OptionExerciseInstruction;

import norrivio.Attributes;
import norrivio.attribs.internal.LocalAttribute;
import norrivio.ExerciseSuggestable;

import jclient.Quote;

import jibtypes.ExerciseContext;

import jmarketrules.PriceRule;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public class OptionExerciseSuggestion extends LocalAttribute implements ExerciseSuggestable<OptionExerciseInstruction> {
	
	public static final OptionExerciseSuggestion INSTANCE = new OptionExerciseSuggestion();
	
	/**
	 * Starts as NONE; setValue replaces null with NONE, but assignValue stores whatever it is
	 * given, so isNone also has to accept null.
	 */
	private OptionExerciseInstruction m_value = OptionExerciseInstruction.NONE;
	
	public OptionExerciseSuggestion() {
		super(3950, TimeTagLabels.EXERCISE_SUGGESTION);
	}
	
	public OptionExerciseInstruction getValue() {
		return m_value;
	}
	
	public void setValue(OptionExerciseInstruction value) {
		// A null value is logged and stored as NONE, so getValue returns non-null after this
		// setter.
		if (value == null) {
			ErrorLog.warn("Attempt to set invalid value:" + value);
			value = OptionExerciseInstruction.NONE;
		}
		m_value = value;
	}

	@Override
	public boolean isApplicable(Quote quote, Attributes attributes, ExerciseContext exerciseContext) {
		// Never offered for any quote, so the value is only set through the setter methods.
		return false;
	}

	@Override
	public String valueText(PriceRule rule, Quote forQuote) {
		// Returns null when there is no suggestion, so no text is shown; otherwise returns the
		// instruction's toString form.
		return isNone(m_value) ? null : (m_value.toString());
	}

	@Override
	public OptionExerciseInstruction[] allowedValues(Quote quote, Attributes attributes,
			ExerciseContext exerciseContext) {
		// Logs a warning and returns null, because this attribute offers no choice list.
		ErrorLog.warn("Unexpected call");
		return null;
	}

	@Override
	public OptionExerciseInstruction currentValue() {
		return getValue();
	}

	@Override
	public void assignValue(OptionExerciseInstruction value) {
		this.m_value = value;
	}

	@Override
	public String displayNameOf(OptionExerciseInstruction value) {
		// Empty string for NONE or null, otherwise the instruction's display name.
		return isNone(value) ? "" : value.displayName();
	}

	@Override
	public boolean isNone(OptionExerciseInstruction value) {
		return value == null || value == OptionExerciseInstruction.NONE;
	}

	@Override
	public Class<? extends Object> valueClass() {
		return OptionExerciseInstruction.class;
	}

}
