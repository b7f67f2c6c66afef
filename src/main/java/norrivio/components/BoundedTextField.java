/*
 * Single-line text field whose constructor replaces the default document with a strict
 * LimitedDocument, so edits to the field go through that document's rules.
 */
package norrivio.components;

import norrivio.Attribute;

/**
 * A text field for single-line text input.
 */

public class BoundedTextField<K> extends TextFieldComponent<K> {

	//---------------------------------------------------------------------------

	public BoundedTextField( Attribute<K> attribute)
	{
		this( attribute, 0);
	}

	//---------------------------------------------------------------------------

	public BoundedTextField( Attribute<K> attribute, int columns)
	{
		super( attribute, columns);

		// This runs after the superclass constructor, so the limited document replaces whatever
		// document the superclass set up.
		trader.common.document.LimitedDocument document =
			new trader.common.document.LimitedDocument( 100, false, false, true);
		document.setStrict( true);
		setDocument( document);
	}

}
