/*
 * Copies one market-data contract into fixed values for the price-scan library's
 * contract-parameter interface. Security type and right go through TypeConverter, ids are checked
 * before wrapping, and the expiry string is parsed, all once at construction. Beta, correlation,
 * foreign currency and the economic-value rule are constant answers rather than contract data.
 * Equality and hashing follow the wrapped contract, so two instances built from the same contract
 * compare equal.
 */
package ia.pnlcurves;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Objects;

import java.math.BigDecimal;
import java.text.ParseException;

import ia.jalvatra.TypeConverter;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import psagg.ContractParameterIf;

/**
 * Contract parameters taken from a contract.
 */
class ContractParameters implements ContractParameterIf {

  private static final ContractParameters EMPTY = new ContractParameters(
      MarketDataContract.NULL_CONTRACT);

  public static ContractParameters forPosition(MarketDataContract position) {
    if (MarketDataContract.isNull(position)) {
      return EMPTY;
    }
    return new ContractParameters(position);
  }

  private final Currency currency;
  private final Expiry expiry;
  private final ContractID conid;
  private final BigDecimal strike;
  private final ContractParameterIf.Right right;
  private final ContractID underlyingConid;
  private final double multiplier;
  private final Contract.AssetType assetType;
  private final String label;
  private final MarketDataContract position;

  ContractParameters(MarketDataContract position) {
    assetType = TypeConverter.toAssetType(
        position.getSecType());
    // An invalid conid becomes ContractID.INVALID_CONID, but an invalid underlying id below
    // becomes null, so callers must handle both forms of "no id".
    conid = ErrorLog.isValidId(position.getConid())
        ? new ContractID(position.getConid())
        : ContractID.INVALID_CONID;
    currency = Currency.valueOf(position.getCurrency());
    // Null when the expiry string does not parse, for example on contracts with no expiry;
    // getExpiry then returns null.
    expiry = parseExpiry(position.getExpiry());
    strike = BigDecimal.valueOf(position.getStrike());
    right = TypeConverter.toRight(
        position.getRight());
    underlyingConid = ErrorLog.isValidId(position.getUnderlyingConid())
        ? new ContractID(position.getUnderlyingConid())
        : null;
    // The description is turned into text once here, so later changes to the contract's
    // description are not seen through getLabel.
    label = position.getDescription().toString();
    multiplier = position.getMultiplier();
    this.position = position;
  }

  @Override
  public Contract.AssetType getAssetType() {
    return assetType;
  }

  @Override
  public double getBeta(ContractID conid) {
    return 0.0;
  }

  @Override
  public ContractID getConid() {
    return conid;
  }

  @Override
  public double getCorrelation() {
    return 0.0;
  }

  @Override
  public Currency getCurrency() {
    return currency;
  }

  @Override
  public Expiry getExpiry() {
    return expiry;
  }

  @Override
  public Currency getForeignCurrency() {
    return null;
  }

  /**
   * Walks to the ultimate underlying and wraps it through forPosition. It returns EMPTY when
   * either this contract or its ultimate underlying is null, so the result is never null and
   * PositionAdapter can read its conid directly.
   */
  @Override
  public ContractParameterIf getGenericUltimateUnderlying() {
    if (MarketDataContract.isNull(position)) {
      return EMPTY;
    }
    MarketDataContract underlying = position.getUltimateUnderlying();
    if (MarketDataContract.isNull(underlying)) {
      return EMPTY;
    }
    return forPosition(underlying);
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public double getMultiplier() {
    return multiplier;
  }

  @Override
  public ContractParameterIf.Right getRight() {
    return right;
  }

  @Override
  public BigDecimal getStrike() {
    return strike;
  }

  @Override
  public ContractID getUnderlyingConid() {
    return underlyingConid;
  }

  @Override
  public boolean hasEconomicValueRule() {
    return false;
  }

  /**
   * A ParseException is swallowed, and null is returned in its place.
   */
  private static Expiry parseExpiry(String expiry) {
    try {
      return Expiry.valueOf(expiry);
    } catch (ParseException e) {
    }
    return null;
  }

  /**
   * Compares only the wrapped contracts, through ErrorLog.areEqual, so this stays consistent with
   * hashCode, which hashes that same field.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o != null && getClass() == o.getClass()) {
      ContractParameters that = (ContractParameters)o;
      return ErrorLog.areEqual(position, that.position);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(position);
  }

}
