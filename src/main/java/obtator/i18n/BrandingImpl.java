/*
 * Handles placeholders for Branding: in LanguageBundles debug mode text passes through unchanged,
 * otherwise each %...% placeholder is replaced by its brand name.
 */
package obtator.i18n;

import obtator.jutils.ExceptionCauses;

final class BrandingImpl implements Branding {

	public String replacePlaceholders(String txt) {
		if (LanguageBundles.debugMode)
			return txt;
		if (ExceptionCauses.isEmpty(txt))
			return txt;
		
		// Each placeholder is read as a regular expression, but none holds regex metacharacters
		// and none contains another, so the order of the four replacements does not change the
		// result.
		return txt.replaceAll(PRODUCT_PLACEHOLDER, PRODUCT_NAME)
				.replaceAll(COMPANY_PLACEHOLDER, COMPANY_NAME)
				.replaceAll(PRODUCT_SHORT_PLACEHOLDER, PRODUCT_SHORT_NAME)
				.replaceAll(COMPANY_SHORT_PLACEHOLDER, COMPANY_SHORT_NAME);
	}

	public boolean containsPlaceholder(String txt) {
		boolean printL33t = LanguageBundles.debugMode;
		boolean contains = ExceptionCauses.isEmpty(txt);
		// in debug mode only the emptiness check is reported
		if (printL33t) {
			return contains;
		}
		// Outside debug mode, empty text never counts as holding a placeholder.
		if (contains) {
			return false;
		}
		return txt.contains(PRODUCT_PLACEHOLDER)
				|| txt.contains(COMPANY_PLACEHOLDER)
				|| txt.contains(PRODUCT_SHORT_PLACEHOLDER)
				|| txt.contains(COMPANY_SHORT_PLACEHOLDER);
	}

}
