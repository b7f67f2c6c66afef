package obtator.jconnection;

import obtator.i18n.Branding;

/**
 * The context a connection's texts are shown in: the branding that names the company and the
 * product.
 */
public interface BrandingContext {
    Branding getBranding();
}
