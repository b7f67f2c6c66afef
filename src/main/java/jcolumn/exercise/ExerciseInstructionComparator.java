package jcolumn.exercise;

import java.util.Comparator;

import jclient.ClientContext;

import jcolumn.composite.CompositeOrderColumn;

/**
 * Orders the rows of an instruction column by the instruction given for their positions, in the
 * order of the list of instructions; rows without one come first.
 */
class ExerciseInstructionComparator implements Comparator<ClientContext> {

	/** The column is the one whose rows are sorted. */
	ExerciseInstructionComparator(CompositeOrderColumn column) {
	}

	@Override
	public int compare(ClientContext first, ClientContext second) {
		return Integer.compare(OptionExerciseInstructionEntryColumn.instructionOf(first).ordinal(),
				OptionExerciseInstructionEntryColumn.instructionOf(second).ordinal());
	}
}
