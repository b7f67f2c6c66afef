/*
 * Presents contract parameters as a position of exactly one unit for the price scan. Identity and
 * contract fields are delegated to the parameters, the price is always NaN, and the size is always
 * one.
 */
package ia.pnlcurves;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;

import java.math.BigDecimal;

import psagg.BasicPositionIf;
import psagg.ContractParameterIf;

/**
 * Position of one unit for the given contract parameters, without a price.
 */
class PositionAdapter implements BasicPositionIf {

  private final ContractParameterIf parameter;

  public PositionAdapter(ContractParameterIf parameter) {
    this.parameter = parameter;
  }

  @Override
  public Contract.AssetType getAssetType() {
    return parameter.getAssetType();
  }

  @Override
  public ContractID getConid() {
    return parameter.getConid();
  }

  @Override
  public Currency getCurrency() {
    return parameter.getCurrency();
  }

  /**
   * Reads the conid straight off the ultimate underlying. ContractParameters never returns null
   * here, because it falls back to EMPTY.
   */
  @Override
  public ContractID getGenericUltimateUnderid() {
    return parameter.getGenericUltimateUnderlying().getConid();
  }

  @Override
  public double getMultiplier() {
    return parameter.getMultiplier();
  }

  @Override
  public double getPrice() {
    return Double.NaN;
  }

  @Override
  public BigDecimal getSize() {
    return BigDecimal.ONE;
  }

  @Override
  public double getValue() {
    // NaN times one, so the value is always NaN.
    return getPrice() * getSize().doubleValue();
  }

}
