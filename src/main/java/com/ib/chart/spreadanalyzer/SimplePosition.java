package com.ib.chart.spreadanalyzer;

import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerServiceImpl;
import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;

import java.math.BigDecimal;

import jclient.MarketDataContract;

import psagg.BasicPositionIf;

/**
 * A position of a signed quantity of one contract at a price, held in an account, as a price scan
 * values it.
 */
public class SimplePosition implements BasicPositionIf {
	private final MarketDataContract contract;
	private final double price;
	private final int quantity;
	private final String account;

	public SimplePosition(MarketDataContract contract, double price, int quantity, String account) {
		this.contract = contract;
		this.price = price;
		this.quantity = quantity;
		this.account = account;
	}

	@Override
	public ContractID getConid() {
		return new ContractID(contract.getConid());
	}

	@Override
	public Contract.AssetType getAssetType() {
		return SpreadAnalyzerServiceImpl.assetTypeOf(contract.getInstrumentDetails());
	}

	@Override
	public Currency getCurrency() {
		return Currency.valueOf(contract.getCurrency());
	}

	/** The conid of the contract's ultimate underlying; the contract's own when it has none. */
	@Override
	public ContractID getGenericUltimateUnderid() {
		MarketDataContract underlying = contract.getUltimateUnderlying();
		return new ContractID(MarketDataContract.isNull(underlying) ? contract.getConid() : underlying.getConid());
	}

	@Override
	public double getMultiplier() {
		return contract.getMultiplier();
	}

	@Override
	public double getPrice() {
		return price;
	}

	@Override
	public BigDecimal getSize() {
		return BigDecimal.valueOf(quantity);
	}

	/** The market value of the position: quantity times price times multiplier. */
	@Override
	public double getValue() {
		return quantity * price * getMultiplier();
	}

	@Override
	public String toString() {
		return "SimplePosition[" + contract + ", " + quantity + " @" + price + ", account=" + account + "]";
	}
}
