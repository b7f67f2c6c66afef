package app.dependency;

import com.ib.jolt.ref.contract.ContractID;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jfix.InstrumentDetails;

/**
 * The instrument details loaded per contract, and one dependency per contract that resolves once
 * the contract's details are there.
 */
public class ContractCache {
  private final Map<ContractID, InstrumentDetails> m_details = new ConcurrentHashMap<>();
  private final Map<ContractID, ContractDependency> m_dependencies = new HashMap<>();

  /** The dependency on the contract, made on first use. */
  public synchronized SetDependency getDependency(ContractID contractId) {
    ContractDependency dependency = m_dependencies.get(contractId);
    if (dependency == null) {
      dependency = new ContractDependency(this, contractId);
      m_dependencies.put(contractId, dependency);
    }
    return dependency;
  }

  static Map<ContractID, InstrumentDetails> getDetailsCache(ContractCache cache) {
    return cache.m_details;
  }
}
