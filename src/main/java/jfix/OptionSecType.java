/*
 * Describes the option instrument type. It reports fixed codes and labels, and it formats option
 * contracts, executions and detail descriptions as text. Most formatters join symbol, expiry and
 * strike, then add exchange text from InstrumentDetails. formatDescription and formatShort cast
 * their argument to DerivativeInfo, so callers must pass such an object. getFieldTags returns one
 * shared list.
 */
package jfix;

import java.util.List;

import jccp.MarketDataType;

import jclient.MarketDataContract;
import jclient.ContractFieldTag;

import talrenex.ExecContract;
import talrenex.Execution;

import jutils.StrUtil;
import jutils.SymbolText;

import feature.description.Description;
import feature.description.DescriptionContext;
import feature.description.IdValue;
import feature.description.SectionRow;
import feature.description.ValueRow;

import trader.common.ExpiryFormat;
import trader.common.StrikeFormat;
import trader.common.tag.TimeTagLabels;

class OptionSecType extends InstrumentDetails {
	/**
	 * Fields an option contract uses, in this order; the same list object is returned to every
	 * caller of getFieldTags.
	 */
	private static final List<ContractFieldTag> optionFields = StrUtil.toList( new ContractFieldTag[] {
			ContractFieldTag.TICKER,
			ContractFieldTag.LISTING_EXCHANGE,
			ContractFieldTag.IB_CLASSIFIER,
			ContractFieldTag.EXPIRATION_DATE,
			ContractFieldTag.STRIKE_PRICE,
			ContractFieldTag.RIGHT,
			ContractFieldTag.DETAILS,
			ContractFieldTag.DIRECTED_EXCHANGE
		});

	/**
	 * Only code inside this class can create an instance.
	 */
	private OptionSecType() {}

	@Override
	public boolean isDerivative() { return true; }
	@Override
	public boolean hasStrike() { return true; }
	@Override
	public String getDisplayName() {
		return "Option";
	}
	@Override
	public String toString() {
		return "OPT";
	}
	@Override
	public String getCode() {
		return "OPT";
	}
	@Override
	public String getLabel() {
		return TimeTagLabels.OPTIONS.getText();
	}

	@Override
	public boolean supportsMarketData( MarketDataType mdType) {
		return true;
	}

	/**
	 * Builds text from the prefix, trading class, symbol, expiry and strike, then exchange text,
	 * each separated by single spaces. The SecurityInfo prefix is added only when bExpiry is
	 * false.
	 */
	@Override
	public String formatDescription( SecurityInfo cd, boolean bExpiry, boolean offSameLine, boolean isAsk, boolean showExchange, SecType.FormatHint hint) {
		StringBuilder sb = new StringBuilder( 50);	
		if( !bExpiry && StrUtil.isNotEmpty( cd.getPrefix())) {
			sb.append( cd.getPrefix()).append( " ");
		}
		appendPrefix( this, sb, cd, hint);
		String listingExchange = null;
		String tradingClass = null;
		// A trading class exists only on MarketDataContract descriptions, and the hint can still suppress
		// it.
		if( cd instanceof MarketDataContract) {
			tradingClass = ((MarketDataContract) cd).getTradingClass();
			if( !hint.skipTradingClass()) {
				if( !StrUtil.isEmpty( tradingClass))
					sb.append( tradingClass).append( " ");
			}
		}
		sb.append( symbolText( (DerivativeInfo) cd)).append( " ");
		sb.append( ExpiryFormat.forContract( cd)).append( " ").append( StrikeFormat.format( cd.getStrike()));
		
		listingExchange = cd.getExchange();
		String primaryExchange = cd.getPrimaryExchange();
		String otherText = InstrumentDetails.exchangeText( listingExchange, null, null, primaryExchange, !offSameLine, false, offSameLine);
		// Exchange text gets its leading space only when it is not empty, so no trailing space is
		// left when there is none.
		if( !StrUtil.isEmpty( otherText))
			sb.append( " ").append( otherText);
		return sb.toString();
	}
	/**
	 * Options add no extra text, so callers always get null.
	 */
	@Override
	public String getExtraText( SecurityInfo cd) {
		return null;
	}

	@Override
	public String formatShort( SecurityInfo cd) {
		StringBuilder sb = new StringBuilder( 50);	
		sb.append( symbolText( (DerivativeInfo) cd)).append( " ").append( ExpiryFormat.forContract( cd));
		return sb.toString();
	}
	// the multiplier is shown only when it differs from the usual 100 and is above 1
	@Override
	public String getMultiplierText(SecurityInfo cd) {
		String nStr;
		// For example, "50" is returned, while "100", "1" or "0.5" give null. Text that is not a
		// number makes parseDouble throw NumberFormatException.
		if( StrUtil.isNotEmpty( nStr = cd.getMultiplierText()) && Double.parseDouble( nStr) != 100 && Double.parseDouble( nStr) > 1) {
			return cd.getMultiplierText();
		}
		return null;
	}

	@Override
	public String formatContract( ExecContract contract) {
		StringBuilder sb = new StringBuilder( 50);	
		String s;
		appendOrderPrefix( this, sb, contract);
		// The root of the underlying is shown only when both symbols are present and the local
		// symbol does not start with the underlying, for example underlying ABC with local symbol
		// XYZ1. Otherwise the local symbol is formatted.
		s = StrUtil.isNotEmpty( contract.getUnderlying()) && StrUtil.isNotEmpty( contract.getLocalSymbol())
				&& !contract.getLocalSymbol().startsWith( contract.getUnderlying())
				? SymbolText.formatRoot( contract.getUnderlying()) : SymbolText.formatSymbol( contract.getLocalSymbol());
		sb.append( s).append( " ").append(ExpiryFormat.forDate( contract.getExpiry(), contract.getContractMonth())).append( " ");
		sb.append( StrikeFormat.format( contract.getStrike()));
		return sb.toString();
	}
	/**
	 * Rows appear in the order added: header, symbol, type, exchange rows, contract id,
	 * underlying, expiry, strike, right, multiplier, trading class, currency and exchange, then
	 * the footer and trailing rows.
	 */
	@Override
	public Description buildDescription( SecurityInfo sd, DescriptionContext ctx) {
		Description desc = new Description(ctx);
		
		desc.add( new SectionRow( TimeTagLabels.OPTION_HEADER, null));
		addSymbolRows( desc, sd);
		desc.add( new ValueRow( TimeTagLabels.SEC_TYPE, sd.getSecType().toString()));
		addTypeRows( sd, desc);
		addExchangeRows( desc, sd);
		desc.add( new ValueRow( TimeTagLabels.CONTRACT_ID, new IdValue( sd.getContractId(), true)));
		addUnderlyingRows( sd, desc);
		desc.add( new ValueRow( TimeTagLabels.EXPIRY, ExpiryFormat.forContract( sd)));
		desc.add( new ValueRow( TimeTagLabels.STRIKE, StrikeFormat.format( sd.getStrike())));
		addRightRows( desc, sd);
		desc.add( new ValueRow( TimeTagLabels.MULTIPLIER, sd.getMultiplier()));
		addTradingClassRows( desc, sd);
		desc.add( new ValueRow( TimeTagLabels.CURRENCY, sd.getCurrency()));

		desc.add( new ValueRow( TimeTagLabels.EXCHANGE, sd.getExchange()));

		addFooter( desc);
		addTrailingRows( sd, desc);
		
		return desc;
	}
	@Override
	public String formatExecution( Execution ex) {
		StringBuilder sb = new StringBuilder( 50);
		sb.append( executionSymbol( ex));
		sb.append( " ").append( ExpiryFormat.forDate( ex.getExpiry(), ex.getContractMonth())).append( " ");
		sb.append( StrikeFormat.format( ex.getStrike())).append( " ").append( getDisplayName());
		// The open/close value is added in parentheses only when needsQualifier accepts it for the
		// execution exchange.
		if( needsQualifier(ex.getContract().getOpenClose(), ex.getExecExchange()))
			sb.append( " (").append( ex.getContract().getOpenClose()).append( ")");
		sb.append( " ");
		sb.append( InstrumentDetails.exchangeNote( ex.getExchange(), null, null, ex.getPrimaryExchange()));
		return sb.toString();
	}
	@Override
	public String formatExecutionLine( Execution ex, boolean showExchange, boolean offSameLine) {
		StringBuilder sb = new StringBuilder( 50);
		sb.append( InstrumentDetails.exchangeText( ex.getExchange(), ex.getExecExchange(), null, ex.getPrimaryExchange(), showExchange, true, offSameLine));
		sb.append( " ").append( executionLocalSymbol(ex));
		sb.append( " ").append( ExpiryFormat.forDate( ex.getExpiry(), ex.getContractMonth()));
		sb.append( " ").append( StrikeFormat.format( ex.getStrike()));
		// The display name is left out only when showExchange and offSameLine are both true.
		if(!showExchange || !offSameLine) {
			sb.append( " ").append( getDisplayName());
		}
		sb.append( " ").append(
			InstrumentDetails.exchangeText( ex.getExchange(), null, null, ex.getPrimaryExchange(), !offSameLine, false, offSameLine));
		
		return sb.toString();
	}
	@Override
	public List<ContractFieldTag> getFieldTags() {
		return optionFields;
	}
	@Override
	public String localSymbolOf( SecurityInfo cd) {
		// Expired contracts get no local symbol, so callers must handle null.
		if( !cd.isExpired()) {
			return cd.getLocalSymbol();
		} else		
			return null;
	}
}
