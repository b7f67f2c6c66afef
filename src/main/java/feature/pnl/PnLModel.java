package feature.pnl;

/**
 * The profit and loss that the trades of a contract realized today, as the trades report it.
 */
public class PnLModel {
  private double realized;

  /** Adds the profit or loss that a trade realized. */
  public synchronized void add(double amount) {
    realized += amount;
  }

  public synchronized double getRealized() {
    return realized;
  }
}
