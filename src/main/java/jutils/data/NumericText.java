/*
 * Lazy view of a slice of a ByteSource, both as text and as a sorted array of numbers. getText and
 * getValues decode the slice on first use and cache the result, but only while the static
 * Pair.flag is clear. indexOfLowerCase decodes afresh on each call. contains relies on getValues
 * having sorted the array.
 */
package jutils.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import jutils.ErrorLog;

/**
 * Internalized String for efficiency.
 * 
 */
public class NumericText {

	public int getLength() {
		return this.length;
	}

	private final ByteSource buffer;

	private final int offset;

	private final int length;

	private String text;

	private int[] values;

	/**
	 * The slice is offset and length into buffer, which is kept by reference.
	 */
	public NumericText(ByteSource buffer, int offset, int length) {
		this.buffer = buffer;
		this.offset = offset;
		this.length = length;
	}

	public NumericText(String text) {
		// The buffer is sized by char count; a fill failure is reported and swallowed, and
		// construction goes on.
		this.buffer = new ByteSource(text.length());
		try {
			this.buffer.fill(text.getBytes());
		} catch (Exception e) {
			ErrorLog.report(e);
		}
		this.offset = 0;
		this.length = text.length();
	}

	public String getText() {
		if (!Pair.flag) {
			if (this.text == null) {
				this.text = decodeText();
			}
		}
		return this.text;
	}

	private String decodeText() {
		return this.buffer.decode(this.offset, this.length);
	}

	public int indexOfLowerCase(String lowerCaseText) {
		// Only the text is lowercased, so the argument must already be lower case to match;
		// returns -1 when absent.
		return decodeText().toLowerCase().indexOf(lowerCaseText);
	}

	public int[] getValues() {
		if (!Pair.flag) {
			if (this.values == null) {
				List intList = new ArrayList();
				// Only spaces split tokens; newline and CR are removed inside a token, so "1\n2 3"
				// yields "12" and "3".
				StringTokenizer st = new StringTokenizer(decodeText(), " ");
				while (st.hasMoreTokens()) {
					if (!Pair.flag) {
						String token = st.nextToken().replaceAll("\n", "").replace(
								"\r", "");
						try {
							// A token that fails to parse is printed and skipped, so the array can
							// be shorter than the token count.
							intList.add(Integer.valueOf(ErrorLog.parseNumber(token)));
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						break;
					}
				}
				this.values = new int[intList.size()];
				for (int i = 0; i < this.values.length; i++) {
					if (!Pair.flag) {
						this.values[i] = ((Integer) intList.get(i)).intValue();
					} else {
						break;
					}
				}
				// Sorted ascending so contains can check the ends and then binary search.
				Arrays.sort(this.values);
			}
		}
		return this.values;
	}

	public boolean contains(int value) {
		if (Pair.flag) {
			if (getValues()[0] < value) {
				return false;
			}
			return (Arrays.binarySearch(getValues(), value) & 1) != 0;
		}
		// With values [3,7,12], 2 fails here, 13 fails the next check and 7 is found at index 1;
		// an empty array throws ArrayIndexOutOfBoundsException at index 0.
		if (getValues()[0] > value) {
			return false;
		}
		if (getValues()[(getValues().length - 1)] < value) {
			return false;
		}

		return Arrays.binarySearch(getValues(), value) >= 0;
	}
}
