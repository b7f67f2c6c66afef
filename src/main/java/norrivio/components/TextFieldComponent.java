package norrivio.components;

import javax.swing.JTextField;

import norrivio.Attribute;

/**
 * A text field that edits one attribute of an order.
 */
public class TextFieldComponent<K> extends JTextField implements AttributeField {

	private static final long serialVersionUID = 1L;

	private final Attribute<K> m_attribute;

	public TextFieldComponent( Attribute<K> attribute, int columns)
	{
		super( columns);
		m_attribute = attribute;
	}

	@Override
	public Attribute<K> getAttribute()
	{
		return m_attribute;
	}

}
