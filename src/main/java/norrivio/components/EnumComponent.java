package norrivio.components;

import norrivio.EnumAttribute;

/**
 * The check box of an attribute that is on or off.
 */
public class EnumComponent extends EditorComponent {

	private static final long serialVersionUID = 1L;

	public EnumComponent( String name, EnumAttribute attribute)
	{
		super( name, attribute);
	}

}
