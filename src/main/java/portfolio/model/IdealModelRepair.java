/*
 * Repairs an account's ideal model while a progress dialog shows its state. Constructing the
 * object opens the dialog. As a CurrencySource it reports itself live, takes the account's name,
 * and answers position requests by starting a ModelDataLoader with itself and the listener. The
 * bootstrap result arrives through execute, which closes the dialog and then either logs the
 * failure or starts a RepairFinisher. buildReport turns two model reports into comma separated
 * text comparing their ratios, and the static accessors expose the dialog, the names and the
 * report builder to other classes.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import ji18n.Language;

import jalrotor.models.Callback;

import jfix.PositionTransfer;

import jutils.ErrorLog;

import feature.configure.panels.generic.ProgressDialog;

final class IdealModelRepair
  implements CurrencySource, Callback<IdealModelsManager.BootstrapResult>
{
  private final String accountName;
  private String resultName;
  private ProgressDialog progressDialog;
  final IdealModelOwner owner;
  
  public IdealModelRepair(IdealModelOwner owner, String accountName)
  {
    this.owner = owner;
    this.accountName = accountName;
    this.progressDialog = new ProgressDialog(owner.getContext().getFrame(), true);
    this.progressDialog.setTitle(Language.format("Repair_Ideal_Model", AccountSpec.toDisplayName(accountName)));
    this.progressDialog.open();
  }
  
  @Override
  public boolean isLive()
  {
    return true;
  }
  
  @Override
  public String getName()
  {
    return this.accountName;
  }
  
  @Override
  public void requestPositions(Callback<List<PositionTransfer>> listener)
  {
    this.progressDialog.setMessage(Language.get("Querying_Model_data"));
    new ModelDataLoader(this, listener);
  }
  
  @Override
  public void execute(IdealModelsManager.BootstrapResult model)
  {
    this.progressDialog.close();
    // Any result other than OK counts as a failure; the dialog is closed first in both cases.
    if (model != IdealModelsManager.BootstrapResult.OK)
    {
      ErrorLog.error(" Failed to init %s ideal model %s", new Object[] { this.accountName, model });
    }
    else
    {
      new RepairFinisher(this);
      ErrorLog.info("Repaired ideal model " + this.accountName);
    }
  }
  
  /**
   * Keys each report row as the instrument name followed by its qualifier in parentheses, then
   * adds the named ratios. A ratio whose name equals a row key overwrites that row's value.
   */
  private HashMap<String, Double> toRatioMap(ModelReport model)
  {
    HashMap<String, Double> ratios = new HashMap<String, Double>();
    for (Object row : model.getRows()) {
      ReportRow r = (ReportRow)row;
      ratios.put(r.getInstrument().getName() + "(" + r.getQualifier() + ")", r.getAllocation().getRatio());
    }
    for (Object ratio : model.getRatios()) {
      ReportRatio rr = (ReportRatio)ratio;
      ratios.put(rr.getName(), rr.getRatio());
    }
    return ratios;
  }
  
  private String buildReport(ModelReport ideal, ModelReport model)
  {
    HashMap<String, Double> r1 = toRatioMap(ideal);
    HashMap<String, Double> r2 = toRatioMap(model);
    // The TreeSet joins both key sets and sorts them, so each name gets exactly one line, in
    // alphabetical order.
    TreeSet<String> names = new TreeSet<String>(r1.keySet());
    names.addAll(r2.keySet());
    StringBuilder sb = new StringBuilder(this.accountName + " model repair result\n" + ",Ideal, Real, Ratio\n");
    for (String name : names)
    {
      Double ratio1 = r1.get(name);
      Double ratio2 = r2.get(name);
      // A side that lacks the name is appended as the text null.
      sb.append(name).append(",").append(ratio1).append(",").append(ratio2).append(",");
      // The last column is ideal over real, e.g. 0.2 and 0.25 give 0.8; when either side is
      // missing, the column is left blank.
      if ((ratio2 != null) && (ratio1 != null)) {
        sb.append(ratio1.doubleValue() / ratio2.doubleValue()).append(",").append("\n");
      } else {
        sb.append(" ,").append("\n");
      }
    }
    return sb.toString();
  }
  
  static ProgressDialog getProgressDialog(IdealModelRepair repair)
  {
    return repair.progressDialog;
  }
  
  static String setResultName(IdealModelRepair repair, String resultName)
  {
    repair.resultName = resultName;
    return resultName;
  }
  
  static String buildReportOf(IdealModelRepair repair, ModelReport ideal, ModelReport real)
  {
    return repair.buildReport(ideal, real);
  }
  
  static String getAccountNameOf(IdealModelRepair repair)
  {
    return repair.accountName;
  }
  
  static String getResultName(IdealModelRepair repair)
  {
    return repair.resultName;
  }
}
