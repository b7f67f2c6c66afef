/*
 * Formats prices through PriceFormatter using the contract's price rule and instrument details, so
 * prices read as the trading side renders them. Long values are widened to double, and parse
 * returns null.
 */
package com.ib.chart.spreadanalyzer.gui;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

import jclient.MarketDataContract;

import jfix.InstrumentDetails;

import jmarketrules.PriceRule;

import trader.common.PriceFormatter;

//----------------------------------------------------------------------------------------------------
class PriceNumberFormat extends NumberFormat {
    final private PriceRule m_rules;
    final private InstrumentDetails m_formatter;
    final MarketDataContract m_contract;
    final SpreadAnalyzerPanel m_panel;

    PriceNumberFormat( SpreadAnalyzerPanel panel, MarketDataContract contract) {
        m_panel = panel;
        m_contract = contract;
        // Rule and details are read once here, so later changes on the contract are not seen by
        // this format.
        m_rules = m_contract.getPriceRule();
        m_formatter = m_contract.getInstrumentDetails();
    }


    /** @see java.text.NumberFormat#format(double, java.lang.StringBuffer, java.text.FieldPosition) */
    @Override
    public StringBuffer format( double number, StringBuffer toAppendTo, FieldPosition pos) {
        // An empty 0..0 span tells callers that no field position is reported for the formatted
        // text.
        pos.setBeginIndex( 0);
        pos.setEndIndex( 0);

        String priceStr = PriceFormatter.format( m_formatter, m_rules, number);

        toAppendTo.append(priceStr);
        return toAppendTo;
    }
    

    @Override
    public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
        // Widening to double keeps a single formatting path; longs beyond 2^53 lose precision
        // here.
        return format( (double)number, toAppendTo, pos);
    }

    @Override
    public Number parse(String source, ParsePosition parsePosition) {
        return null;
    }
}
