package feature.spreadscanner.filter;

import java.awt.event.ActionListener;

/**
 * The probability basis choice as a bar of a probability lab window.
 */
public class BasisFilterBar extends ProbBasisFilterPanel
{
	private static final long serialVersionUID = 1L;

	public BasisFilterBar(ActionListener listener, ProbBasisFilterType selected)
	{
		super(listener, selected);
	}
}
