package jfix;

import java.io.Serializable;
import java.util.StringTokenizer;

import jconnection.TagValuePair;
import jutils.ArString;
import jutils.ErrorLog;

public class FixMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	public FieldMap fields() {
		return fields;
	}

	private FieldMap fields;

	public FixMessage() {
		fields = new FieldMap();
	}

	public FixMessage(final String message) {
		fields = new FieldMap();
		final StringTokenizer st = new StringTokenizer(message, "\u0001");
		while (st.hasMoreTokens()) {
			final TagValuePair pair = new TagValuePair(st.nextToken());
			if (pair.value() != null) {
				addField(pair.tag(), pair.value());
			}
		}
	}

	public void addField(final String tag, final String data) {
		ArString values = fields.getValues(tag);
		if (values == null) {
			values = new ArString();
			fields.put(tag, values);
		}
		values.add(data);
	}

	public void setValues(final String tag, final ArString values) {
		fields.put(tag, values);
	}

	public void removeField(final String tag) {
		fields.remove(tag);
	}

	public boolean contains(final String tag) {
		return fields.containsKey(tag);
	}

	public ArString get(final Object key) {
		return fields.getValues(key);
	}

	public String getFirst(final Object key) {
		final ArString values = fields.getValues(key);
		if (values == null)
			return null;
		return values.valueAt(0);
	}

	public int getInt(final Object key) {
		try {
			final ArString values = fields.getValues(key);
			if (values == null)
				return 0;
			return Integer.parseInt(values.valueAt(0));
		} catch (final Exception e) {
			ErrorLog.err("Error parsing int");
			return 0;
		}
	}

	public boolean getBoolean(final Object key) {
		final String first = getFirst(key);
		return !ErrorLog.isEmpty(first)
				&& (first.charAt(0) == 'Y' || first.charAt(0) == '1');
	}

	private String padLeft(String length, final int size, final char ch) {
		while (length.length() < size) {
			length = ch + length;
		}
		return length;
	}

	private void appendField(final StringBuffer buffer, final String tag,
			final String value) {
		buffer.append(tag).append('=').append(value).append('\u0001');
	}

	/** The fields of the message as they go on the wire: tag=value, each ended by SOH. */
	public String body() {
		final StringBuffer buffer = new StringBuffer();
		for (final java.util.Map.Entry<String, ArString> field : fields.entrySet()) {
			for (final String value : field.getValue()) {
				appendField(buffer, field.getKey(), value);
			}
		}
		return buffer.toString();
	}

	public boolean isValid() {
		return true;
	}

	@Override
	public String toString() {
		return fields.toString();
	}

	public void clear() {
		fields.clear();
	}
}
