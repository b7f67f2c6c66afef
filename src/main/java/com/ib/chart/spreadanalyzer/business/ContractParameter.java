package com.ib.chart.spreadanalyzer.business;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.time.Expiry;

import feature.spreadanalyzer.SpreadModel;

import ia.jalvatra.TypeConverter;

import java.math.BigDecimal;
import java.text.ParseException;

import jclient.MarketDataContract;

import jfix.InstrumentDetails;

import jutils.ErrorLog;

import psagg.ContractParameterIf;

/**
 * The terms of one contract of a spread analysis as the price scan asks for them. The terms come
 * from the contract that the analysis holds for the conid; a conid that it holds no contract for
 * has its kind and label alone.
 */
class ContractParameter implements ContractParameterIf {
    private final SpreadModel model;
    private final ContractID conid;
    private final InstrumentDetails details;
    private final String label;
    private final MarketDataContract contract;

    ContractParameter(SpreadModel model, ContractID conid, InstrumentDetails details, String label) {
        this.model = model;
        this.conid = conid;
        this.details = details;
        this.label = label;
        MarketDataContract c = model.getContract(Integer.valueOf(conid.getConid()));
        this.contract = MarketDataContract.isNull(c) ? null : c;
    }

    @Override
    public ContractID getConid() {
        return conid;
    }

    @Override
    public Contract.AssetType getAssetType() {
        return SpreadAnalyzerServiceImpl.assetTypeOf(details);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Currency getCurrency() {
        return contract == null || contract.getCurrency() == null ? null : Currency.valueOf(contract.getCurrency());
    }

    @Override
    public Currency getForeignCurrency() {
        return null;
    }

    @Override
    public double getMultiplier() {
        return contract == null ? 1 : contract.getMultiplier();
    }

    /** Null when the contract has no expiry, or one that cannot be read. */
    @Override
    public Expiry getExpiry() {
        if (contract == null || contract.getExpiry() == null || contract.getExpiry().isEmpty()) {
            return null;
        }
        try {
            return Expiry.valueOf(contract.getExpiry());
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public BigDecimal getStrike() {
        return contract == null ? null : BigDecimal.valueOf(contract.getStrike());
    }

    @Override
    public ContractParameterIf.Right getRight() {
        return contract == null ? null : TypeConverter.toRight(contract.getRight());
    }

    @Override
    public ContractID getUnderlyingConid() {
        return contract != null && ErrorLog.isValidId(contract.getUnderlyingConid())
                ? new ContractID(contract.getUnderlyingConid())
                : null;
    }

    /** The parameters of the root underlying; these parameters when the contract has none. */
    @Override
    public ContractParameterIf getGenericUltimateUnderlying() {
        MarketDataContract underlying = contract == null ? null : contract.getUltimateUnderlying();
        if (MarketDataContract.isNull(underlying) || underlying == contract) {
            return this;
        }
        return new ContractParameter(model, new ContractID(underlying.getConid()),
                underlying.getInstrumentDetails(), underlying.getDescription());
    }

    @Override
    public double getBeta(ContractID benchmark) {
        return 0.0;
    }

    @Override
    public double getCorrelation() {
        return 0.0;
    }

    @Override
    public boolean hasEconomicValueRule() {
        return false;
    }
}
