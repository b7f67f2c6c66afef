/*
 * Turns a pattern string into a text and optional options: the outer characters are stripped, and
 * the inner text is the text unless FilterSyntax's pattern matches it in full, in which case group
 * 1 is the text.
 */
package scanner.filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

import jutils.ErrorLog;

public class PatternFilter extends FilterNode {
	private String text;

	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}

	/**
	 * @return the options
	 */
	public List<String> getOptions() {
		return options;
	}

	private List<String> options = Collections.emptyList();


	public PatternFilter(String pattern) {
		super(pattern);
		// Needs at least two characters, or substring throws; "[abc]" gives "abc".
		String baseText = pattern.substring(1, pattern.length() - 1);
		Matcher matcher = FilterSyntax.getPattern().matcher(baseText);
		if (!matcher.matches()) {
			this.text = baseText;
			return;
		}
		this.text = matcher.group(1);

		for (int i = 2; i <= matcher.groupCount(); i++) {
			String group = matcher.group(i);
			// Only the first non-blank group wrapped in parentheses counts; e.g. "(a;b)" gives
			// options [a, b].
			if (!ErrorLog.isBlank(group) && this.options.isEmpty()
					&& group.startsWith("(") && group.endsWith(")")) {
				this.options = new ArrayList<>();
				this.options.addAll(Arrays.asList((group.substring(1,group.length() - 1)).split(";")));
			}
		}
	}

	@Override
	void accept(FilterVisitor visitor) {
		visitor.visit(this);		
	}
}
