package jalrorio.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The second contract of each combo order, by the conid of the combo, as recorded when the order
 * goes out; a later record for the same combo replaces the earlier one.
 */
public class ContractCache {
  private final Map<Integer, Integer> m_secondContracts = new ConcurrentHashMap<Integer, Integer>();

  public void record(int comboConid, int secondConid) {
    m_secondContracts.put(comboConid, secondConid);
  }

  public void record(int comboConid, jclient.MarketDataContract second) {
    record(comboConid, second.getConid());
  }
}
