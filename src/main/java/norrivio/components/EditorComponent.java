package norrivio.components;

import javax.swing.JCheckBox;

import norrivio.Attribute;

/**
 * A check box that edits one attribute of an order.
 */
public abstract class EditorComponent extends JCheckBox implements AttributeField {

	private static final long serialVersionUID = 1L;

	/** How values are applied: 0 stores only the attributes that apply to the order. */
	public static int mode;

	private final Attribute<?> m_attribute;

	protected EditorComponent( String name, Attribute<?> attribute)
	{
		setName( name);
		m_attribute = attribute;
	}

	@Override
	public Attribute<?> getAttribute()
	{
		return m_attribute;
	}

	/** Whether the box takes part in the order: it is enabled and shown. */
	public boolean isActive()
	{
		return isEnabled() && isVisible();
	}

}
