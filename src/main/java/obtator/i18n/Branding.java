/*
 * Declares the brand names, the support number and the %...% placeholders used in display text,
 * plus the two operations that test for and replace those placeholders; INSTANCE is the shared
 * BrandingImpl, and all fields here are implicitly public static final.
 */
package obtator.i18n;

public interface Branding {
	String COMPANY_NAME = "Acme Markets";

	String COMPANY_SHORT_NAME = "AM";

	String PRODUCT_NAME = "Trader Workstation";

	String MOBILE_PRODUCT_NAME = "mobileTWS";

	String PRODUCT_SHORT_NAME = "TWS";

	String INFO_SYSTEM_NAME = "AM Information System";
	
	String INFO_SYSTEM_SHORT_NAME = "AMIS";
	
	String INFO_SYSTEM_LONG_NAME = "Information System";

	String SUPPORT_PHONE = "(555) 555-0100";

	Branding INSTANCE = new BrandingImpl();

	String COMPANY_PLACEHOLDER = "%COMPNAME%";

	String COMPANY_SHORT_PLACEHOLDER = "%SHORT_COMPNAME%";

	String PRODUCT_PLACEHOLDER = "%PRODNAME%";

	String PRODUCT_SHORT_PLACEHOLDER =  "%SHORT_PRODNAME%";
	
	String replacePlaceholders(String txt);
	
	boolean containsPlaceholder(String txt);
}
