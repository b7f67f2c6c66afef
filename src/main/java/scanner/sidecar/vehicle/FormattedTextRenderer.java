package scanner.sidecar.vehicle;

import jtable.basic.TextFormatter;
import veldaren.TextRenderer;

/**
 * Text renderer that passes its text through {@link TextFormatter#format(String)}.
 */
class FormattedTextRenderer extends TextRenderer {
    final FormattingHost owner;

	/** Constructor. */
	FormattedTextRenderer(FormattingHost owner, final int align) {
		super(align);
        this.owner = owner;
    }

	/**
	 * Every string goes through the static TextFormatter, so the output does not depend on
	 * alignment or owner.
	 */
	@Override protected String formatText(final String text) {
		return TextFormatter.format(text);
	}
}
