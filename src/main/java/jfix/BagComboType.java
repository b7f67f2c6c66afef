/*
 * Describes the combination (BAG) instrument kind: its fixed codes and names, and how a combo
 * security's display name, execution name, symbol key, local symbol and legs are derived. Several
 * methods branch on the global BaseSpec.ALTERNATE flag, which changes the naming rules and where
 * symbol keys and legs come from. Description requests yield DescriptionResult.NONE and the title
 * is null.
 */
package jfix;

import java.util.List;

import feature.description.DescriptionContext;
import feature.description.DescriptionResult;
import jccp.MarketDataType;

import jclient.ContractFieldTag;
import jalrorio.ComboLookup;
import elrelin.ComboLeg;
import talrenex.Execution;
import jutils.ErrorLog;
import trader.common.tag.TimeTagLabels;

class BagComboType extends InstrumentDetails {
	private BagComboType() {
		
	}
	
	/**
	 * Shared list handed back as-is by getRequiredFields on every call.
	 */
	private static final List<ContractFieldTag> contractFieldTags = 
			ErrorLog.listOf(ContractFieldTag.TICKER,
			ContractFieldTag.LISTING_EXCHANGE,
			ContractFieldTag.DETAILS,
			ContractFieldTag.DIRECTED_EXCHANGE);
	
    @Override
    public String toString() {
    	return "BAG";
    }
    @Override
    public String localName() {
    	return "Comb";
    }
    @Override
    public boolean isSingleSecurity() {
    	return false;
    }
    @Override
    public String typeTag() {
    	return TimeTagLabels.DEFAULT.getName();
    }
    @Override
    public String getCode() {
    	return "BAG";
    }
    @Override
    public boolean supports(MarketDataType tick) {
    	return true;
    }
    @Override
    public String formatName(SecurityInfo security, boolean showExchange, boolean showUnderlying, boolean showType, boolean showSpreadInto, 
    		SecType.FormatHint formatHint) {
    	StringBuilder buf = new StringBuilder(50);
    	// in alternate mode the exchange is never shown and showExchange decides on the suffix
    	boolean skipCombination = showExchange;
    	// Outside alternate mode the exchange is prefixed only when showExchange is false and the
    	// exchange is non-empty, and showType decides the suffix; e.g. showExchange=false,
    	// exchange "X", showType=false gives "X Combination" before the name is appended.
    	if (!BaseSpec.ALTERNATE) {
    		if (!showExchange && ErrorLog.isNotEmpty(security.getExchange()))
    			buf.append(security.getExchange());
    		skipCombination = showType;
    	}
    	if (!skipCombination)
    		buf.append(" Combination"); 
    	// The underlying flag is inverted outside alternate mode, so showUnderlying=true passes
    	// false to buildName there.
    	String ourName = buildName(security.getSymbol(), null, null, 
        		security.getCurrency(), BaseSpec.ALTERNATE ? showUnderlying : !showUnderlying, false, showUnderlying);
    	// In alternate mode only the built name is returned, without the text gathered in buf.
    	if (BaseSpec.ALTERNATE)
    		return ourName;
       	if (!ErrorLog.isEmpty(ourName))
       		buf.append(" ").append(ourName);
    	return buf.toString();
    }

	@Override
	public DescriptionResult describeRequest(SecurityInfo security, DescriptionContext info) {
		return DescriptionResult.NONE;
	}

	@Override
	public void fillDescription(DescriptionResult sink, SecurityInfo security) {
		return;
	}

	@Override
	public String formatTitle(Execution exec) {
		return null;
	}

	@Override
	public String formatFullName(Execution exec, boolean ignored, boolean spreadInto) {
		StringBuilder buf = new StringBuilder(50);
		// First part includes the execution's exchange and passes the caller's flag unchanged; the
		// result reads "<first name> Comb. <second name>".
		buf.append(buildName(exec.getSymbol(), exec.getExchange(), null,
				exec.getCurrency(), ignored, true, spreadInto));
		
		buf.append(" ").append("Comb.").append(" ");
		// Same flag inversion as formatName: outside alternate mode spreadInto=true passes false.
		buf.append(buildName(exec.getSymbol(), null, null, 
        	exec.getCurrency(), BaseSpec.ALTERNATE ? spreadInto : !spreadInto, false, spreadInto));
		return buf.toString();
	}

	@Override
	public List<ContractFieldTag> getRequiredFields() {
		return contractFieldTags;
	}

	@Override
	public String getSymbolKey(SecurityInfo security) {
		if (BaseSpec.ALTERNATE) {
        	return security.getSymbolKeyValue();
		}
		
		// Outside alternate mode, securities that ComboLookup recognises as combos are keyed by
		// the lookup name of their underlying; all others use their own key value.
		if (!ComboLookup.isComboSecurity(security))
			return security.getSymbolKeyValue();
		
		return ComboLookup.lookupName(security.getUnderlying());
	}
	
	@Override
	public String getLocalSymbol(SecurityInfo security) {
		// Null is returned only outside alternate mode and only when the security is flagged as
		// having no local symbol.
		if (!BaseSpec.ALTERNATE && security.isNoLocalSymbol())
			return null;
		
		return security.getLocalSymbolCode();
	}
	@Override
	public List<ComboLeg> getLegs(SecurityInfo security) {
		// Combos take the leg list from their underlying's combo info; outside alternate mode they
		// must also pass ComboLookup's check, otherwise the base class decides.
		if (BaseSpec.ALTERNATE) {
			return security.isCombo()
					? security.getUnderlying().getComboInfo().getLegList()
					: super.getLegs(security);
		}
		
		if (security.isCombo()) {
			return ComboLookup.isComboSecurity(security)
					? security.getUnderlying().getComboInfo().getLegList()
					: super.getLegs(security);
		}
		
		return super.getLegs(security);
	}
}
