package jcolumn.composite;

import feature.optionexercise.instruction.OptionExerciseInstruction;

import jclient.ClientContext;

import jcolumn.Column;
import jcolumn.exercise.OptionExerciseInstructionEntryColumn;

/**
 * The parts that composite cells are made of.
 */
public final class CompositeParts {
	/** A mark before the instruction; a click on it takes the instruction back. */
	public static final CompositePart LEADING_PART = new CompositePart(new Column() {
		@Override
		protected Object getDisplayValue(ClientContext row) {
			return OptionExerciseInstructionEntryColumn.instructionOf(row) == OptionExerciseInstruction.NONE ? "" : "\u00D7";
		}
	});

	/** The exercise instruction given for the row's position. */
	public static final CompositePart INSTRUCTION_PART = new CompositePart(new OptionExerciseInstructionEntryColumn());

	private CompositeParts() {
	}
}
