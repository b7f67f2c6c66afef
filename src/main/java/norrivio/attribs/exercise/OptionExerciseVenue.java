/*
 * Decodes an exercise venue string from a TextCodec and, when ErrorLog.hasText accepts it, adds a
 * copy of the shared venue attribute carrying that text to the given Attributes. Otherwise nothing
 * is added.
 */
package norrivio.attribs.exercise;

import feature.details.common.AttributeCopier;

import norrivio.Attributes;
import norrivio.StringAttribute;
import norrivio.attribs.internal.LocalStringAttribute;

import jfix.TextCodec;

import jutils.ErrorLog;

public class OptionExerciseVenue extends LocalStringAttribute {

	public static final OptionExerciseVenue INSTANCE = new OptionExerciseVenue();

	public static void readVenue(TextCodec in, Attributes attributes) {
		String value = in.getString(30);
		if (ErrorLog.hasText(value)) {
			StringAttribute attr = (StringAttribute) AttributeCopier.copy(INSTANCE);
			attr.setText(value);
			attributes.add(attr);
		}
	}

}
