package feature.pnl;

import talrenex.calc.PricingModel;

/**
 * The daily profit and loss of a position: its value at a price, less what it was worth at the
 * prior close, plus what its trades realized. Double.MAX_VALUE stands for no value.
 */
public class PnLCalculator {
  private final PnLModel model;
  private final int contractId;
  private double position;
  private double multiplier;
  /** The sum of the adjustments, e.g. minus the value of the position at the prior close. */
  private double offset;
  private double pnl = Double.MAX_VALUE;
  private boolean closed;

  public PnLCalculator(PnLModel model, double position, int contractId, double multiplier) {
    this.model = model;
    this.position = position;
    this.contractId = contractId;
    this.multiplier = multiplier;
  }

  public synchronized void setPosition(double position) {
    this.position = position;
  }

  public synchronized void setMultiplier(double multiplier) {
    this.multiplier = multiplier;
  }

  /** Shifts the profit and loss by the amount. */
  public synchronized void adjust(double amount) {
    offset += amount;
  }

  /** What a trade of the position realized counts toward its profit and loss. */
  public synchronized void addRealized(double realized) {
    offset += realized;
  }

  /** Starts over, as at a new trading day: no adjustments and no value. */
  public synchronized void reset() {
    offset = 0;
    pnl = Double.MAX_VALUE;
  }

  /**
   * The profit and loss at the price, e.g. 100 shares at 10.5 with an offset of -1000 give 50.
   * With live set it becomes the calculator's value.
   */
  public synchronized double computePnL(double price, boolean live, PricingModel pricingModel) {
    if (closed || price == Double.MAX_VALUE || Double.isNaN(price)) {
      return Double.MAX_VALUE;
    }
    double value = position * price * multiplier + offset + model.getRealized();
    if (live) {
      pnl = value;
    }
    return value;
  }

  /** Takes the profit and loss that was computed elsewhere. */
  public synchronized void update(double value) {
    if (!closed) {
      pnl = value;
    }
  }

  public synchronized double getPnL() {
    return pnl;
  }

  /** A closed calculator computes nothing more and keeps its last value. */
  public synchronized void close() {
    closed = true;
  }

  @Override
  public String toString() {
    return "PnL " + contractId + " = " + pnl;
  }
}
