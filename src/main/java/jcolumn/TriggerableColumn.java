package jcolumn;

/**
 * A column whose cells show the icon of an action that a click on a cell triggers.
 */
public class TriggerableColumn extends Column {

	public TriggerableColumn(int id) {
		super(id);
	}
}
