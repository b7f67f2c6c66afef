package feature.company.fundamentals;

import feature.company.fundamentals.data.insiderinst.InsiderInstitutionData;
import feature.company.fundamentals.types.FundamentalsType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The fundamentals reports received for one contract, one text per type, and the holder data
 * parsed from the ownership report.
 */
public class FundamentalsData {
  private final String id;
  private final Map<FundamentalsType, String> reports=new ConcurrentHashMap<FundamentalsType, String>();
  private volatile InsiderInstitutionData holderData;

  public FundamentalsData(String id) {
    this.id=id;
  }

  public String getId() { return id; }

  /**
   * Null until holder data has been set.
   */
  public InsiderInstitutionData getHolderData() { return holderData; }

  public void setHolderData(InsiderInstitutionData holderData) { this.holderData=holderData; }

  public String getReport(FundamentalsType type) { return reports.get(type); }

  /**
   * A null text removes the report of the type.
   */
  public void setReport(FundamentalsType type, String text) {
    if (text == null) reports.remove(type);
    else reports.put(type, text);
  }
}
