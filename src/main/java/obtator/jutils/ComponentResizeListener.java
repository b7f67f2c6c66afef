package obtator.jutils;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JOptionPane;

/**
 * Lays the option pane out again when its dialog changes size, and selects its initial value when
 * the dialog is shown.
 */
final class ComponentResizeListener extends ComponentAdapter
{
	private final JOptionPane pane;

	ComponentResizeListener(JOptionPane pane)
	{
		this.pane = pane;
	}

	@Override
	public void componentResized(ComponentEvent e)
	{
		pane.revalidate();
	}

	@Override
	public void componentShown(ComponentEvent e)
	{
		pane.selectInitialValue();
	}
}
