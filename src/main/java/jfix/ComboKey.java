package jfix;

/**
 * The domain of a combo position: the combo market that positions of the same legs are summed
 * under, named by the label of its legs.
 */
public class ComboKey extends Domain
{
	public ComboKey(String label)
	{
		super(label);
	}
}
