package trader.option.combo;

/**
 * How a combo may be edited where it is shown: whether its legs can be changed and how many legs
 * it takes.
 */
public interface OptionComboLayout {
	/** True when legs may be added, replaced and removed. */
	boolean isEditable();

	/** The most legs that the combo takes. */
	int getMaxLegs();
}
