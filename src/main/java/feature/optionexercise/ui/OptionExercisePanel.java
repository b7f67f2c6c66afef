package feature.optionexercise.ui;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import feature.optionexercise.OptionExerciseFrame;
import feature.optionexercise.OptionExercisePlugin;
import feature.optionexercise.OptionExerciseWindowFactory;
import feature.optionexercise.data.OptionExerciseTableModel;

import jcolumn.Layout;

import trader.tab.TabPanel;

/**
 * The content of an option exercise window: the table of option positions.
 */
public class OptionExercisePanel extends TabPanel {

	private static final long serialVersionUID = 1L;

	private final OptionExerciseTable m_table;

	public OptionExercisePanel(OptionExercisePlugin plugin, OptionExerciseFrame frame) {
		super(plugin);
		m_table = new OptionExerciseTable(new OptionExerciseTableModel(new Layout(OptionExerciseWindowFactory.configKey)));
		add(new JScrollPane(m_table), BorderLayout.CENTER);
		setName(frame.getTitleText());
	}

	public OptionExerciseTable getTable() {
		return m_table;
	}
}
