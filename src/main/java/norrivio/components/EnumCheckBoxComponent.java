/*
 * Check box editor for an enumeration attribute. It builds an EnumComponent as its editor, and
 * apply() writes the check box state back into the attribute. Whether a Boolean or null is stored
 * depends on the static EditorComponent.mode, on the attribute's matches() result and on whether
 * the control is active. A PopupException from storing is tagged with this component before it is
 * rethrown.
 */
package norrivio.components;

import norrivio.Attributes;
import norrivio.EnumAttribute;

import jclient.Quote;

import trader.common.tag.ActionTag;
import trader.common.PopupException;

import jibtypes.OrderContext;

/**
 * A check box component for an enumeration attribute. When applied, the
 * attribute receives the check box state, or null if the control is inactive.
 */

public class EnumCheckBoxComponent extends CheckBoxComponent {

	//---------------------------------------------------------------------------

	public EnumCheckBoxComponent( EnumAttribute attrib)
	{
		this(attrib, (String) null);
	}

	//---------------------------------------------------------------------------

	public EnumCheckBoxComponent( EnumAttribute attrib, ActionTag tag)
	{
		// A null tag gives a null label, the same as the one-argument constructor.
		this(attrib, tag!=null ? tag.getLabel() : null);
	}

	//---------------------------------------------------------------------------

	public EnumCheckBoxComponent( EnumAttribute attrib, String label)
	{
		super( attrib, label, false);
	}

	//---------------------------------------------------------------------------

	@Override
	protected EditorComponent createEditor( EnumAttribute attrib)
	{
		return( new EnumComponent( attrib.getName(), attrib));
	}

	//---------------------------------------------------------------------------

	public void apply( Quote quote, Attributes attribs, OrderContext orderState)
		throws PopupException
	{
		try
		{
			EnumAttribute enumAttrib =
				(EnumAttribute) getControl().getAttribute();

			boolean setValue = enumAttrib.matches( quote, attribs, orderState);

			// When mode is 0 and the attribute matches, an inactive control stores null. When mode
			// is not 0, the matches() result alone decides: false stores null, and true stores the
			// selection as a Boolean.
			if (EditorComponent.mode == 0)
			{
				// nothing is stored when the attribute does not apply
				if (!setValue)
					return;

				setValue = getControl().isActive();
			}

			Boolean value = setValue
				?	new Boolean( getControl().isSelected()) : null;

			enumAttrib.store( value, quote, attribs, orderState);
		}
		catch( PopupException ex)
		{
			// Attaches this component as the exception's data, so the catcher receives the failing
			// component along with the message.
			ex.setData( this);

			throw ex;
		}
	}

}
