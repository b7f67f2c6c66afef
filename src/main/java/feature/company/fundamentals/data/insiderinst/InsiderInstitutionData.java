package feature.company.fundamentals.data.insiderinst;

/**
 * The insider and institutional holders of a company, as the ownership report gives them.
 */
public class InsiderInstitutionData {
  /**
   * No holders: isEmpty is true for it.
   */
  public static final InsiderInstitutionData DEFAULT=new InsiderInstitutionData(null, null);

  private final Object holders;
  private final String id;

  public InsiderInstitutionData(Object holders, String id) {
    this.holders=holders;
    this.id=id;
  }

  public static boolean isEmpty(InsiderInstitutionData data) {
    return data == null || data.holders == null;
  }

  /**
   * Holder data for the value, or null when there is no value.
   */
  public static InsiderInstitutionData of(Object holders, String id) {
    return holders == null ? null : new InsiderInstitutionData(holders, id);
  }
}
