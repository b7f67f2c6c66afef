/*
 * Base for tab content tied to a contract id and exchange pair. Subclasses supply the pair, the
 * window scope, the window type and the deep flag. The base turns these into copy settings and a
 * validity check on the pair.
 */
package belvalio;

import jbook.IRestrictedWindow;

import jfix.ConidExchangePair;

import trader.common.WindowScope;

/**
 * use this "base" in content that needs a conid and exchange and the "deep allowed" flag
 */
public abstract class RestrictedWindowContent extends AbstractContent {
	
	abstract protected WindowScope getWindowScope();
	abstract protected IRestrictedWindow.Type getWindowType();
	
	@Deprecated private boolean m_isDeepAllowed = true;
	
	abstract public ConidExchangePair getExchangePair();
	
	abstract public boolean isDeepAllowed();
	
	public boolean hasValidPair() {
		// Content that supports rebalance never reports a valid pair, whatever getExchangePair
		// returns.
		if (supportsRebalance()) {
			return false;
		}
		ConidExchangePair conidExchange = getExchangePair();
		return conidExchange==null?false:conidExchange.isValid();
	}
	
	@Override
	public ContentCopySettings getCopySettings() {
		// Copy settings are built from the subclass's window scope and its isDeepAllowed answer,
		// not from the m_isDeepAllowed field.
		return ContentCopySettings.ofFactoryRestorable(getWindowScope(),isDeepAllowed());
	}
}
