package jcolumn.exercise;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

import feature.optionexercise.data.OptionExerciseRow;
import feature.optionexercise.instruction.OptionExerciseInstruction;

import jclient.ClientContext;

import jcolumn.Column;

import jtable.basic.ClientTableModel;

import norrivio.attribs.exercise.OptionExerciseInstructionHolder;

/**
 * The entry column of option exercise instructions: it shows the instruction given for a row's
 * position and edits it with a list of the instructions. Its mode steers how the exercise columns
 * show and sort their cells.
 */
public class OptionExerciseInstructionEntryColumn extends Column {
    /** The display mode shared by the exercise columns; 0 is the normal one. */
    public static int mode;

    private final JComboBox<OptionExerciseInstruction> m_choices =
            new JComboBox<OptionExerciseInstruction>(OptionExerciseInstruction.values());

    public OptionExerciseInstructionEntryColumn() {
        setCellEditor(new DefaultCellEditor(m_choices));
    }

    /** The instruction given for the row's position; NONE when none is, or for other rows. */
    public static OptionExerciseInstruction instructionOf(Object row) {
        if (!(row instanceof OptionExerciseRow) || ((OptionExerciseRow) row).getOrder() == null) {
            return OptionExerciseInstruction.NONE;
        }
        Object instruction = ((OptionExerciseRow) row).getOrder().attributes().get(OptionExerciseInstructionHolder.class);
        return instruction instanceof OptionExerciseInstruction ? (OptionExerciseInstruction) instruction : OptionExerciseInstruction.NONE;
    }

    @Override
    protected Object getDisplayValue(ClientContext row) {
        return instructionOf(row).displayName();
    }

    /** Rows of positions whose order can still be changed. */
    @Override
    public boolean isCellEditable(ClientTableModel model, Object row) {
        return row instanceof OptionExerciseRow && !((OptionExerciseRow) row).isPlaceholder()
                && ((OptionExerciseRow) row).getOrder() != null && !((OptionExerciseRow) row).getOrder().isLocked();
    }

    @Override
    public void configureEditor(ClientTableModel model, Object row, Component editor, boolean selected) {
        m_choices.setSelectedItem(instructionOf(row));
    }

    @Override
    public void setValue(ClientTableModel model, Object row, Object value) {
        if (value instanceof OptionExerciseInstruction && isCellEditable(model, row)) {
            ((OptionExerciseRow) row).getOrder().setInstruction((OptionExerciseInstruction) value);
        }
    }
}
