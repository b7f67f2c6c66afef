/*
 * Matches an execution only when its contract id equals the expected contract's id and its name
 * equals the name given at construction. Until setExpectedId supplies a contract, every execution
 * is rejected.
 */
package trader.common;

import jclient.MarketDataContract;
import talrenex.Execution;
import talrenex.ExecutionFilter;

/**
 * Filter for executions matching the expected contract and name.
 */
public class ExpectedIdFilter extends ExecutionFilter {

  public void setExpectedId(MarketDataContract expectedId) {
    this.expectedId = expectedId;
  }

  private MarketDataContract expectedId;
  private String name;

  public ExpectedIdFilter(String name) {
    this.name = name;
  }

  @Override
  public boolean matches(Execution execution) {
    boolean m = false;
    if (expectedId != null) {
      // Both conditions must hold, so an execution with the right contract but another name is
      // rejected.
      m = execution.getContractId() == expectedId.getId() && execution.getName().equals(name);
    }
    return m;
  }

}
