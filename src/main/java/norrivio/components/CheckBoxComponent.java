package norrivio.components;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import norrivio.EnumAttribute;

/**
 * A panel with the check box of an attribute, labelled with the given text or the attribute's
 * label.
 */
public abstract class CheckBoxComponent extends JPanel {

	private static final long serialVersionUID = 1L;

	private final EditorComponent m_control;

	protected CheckBoxComponent( EnumAttribute attrib, String label, boolean selected)
	{
		super( new BorderLayout());
		m_control = createEditor( attrib);
		m_control.setText( label != null ? label : attrib.getLabel().getText());
		m_control.setSelected( selected);
		add( m_control, BorderLayout.CENTER);
	}

	protected abstract EditorComponent createEditor( EnumAttribute attrib);

	public EditorComponent getControl()
	{
		return m_control;
	}

}
