/*
 * Validates a sidecar scanner template and reports each problem as a SubscriptionSettings whose
 * name is the message text. getErrors checks the name, values, items and filter. getWarnings
 * starts from those errors and adds a clash with a stored template of the same name. Each check
 * method throws a PopupException carrying only the first message, so errors are shown before any
 * warning.
 */
package scanner.sidecar.vehicle;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;

import jutils.ErrorLog;

import veldaren.sidecar.SubscriptionSettings;
import veldaren.sidecar.TemplateValidator;

import scanner.sidecar.SidecarScannerFeature;

import trader.common.PopupException;
import trader.common.tag.TimeTagLabels;

public class SidecarTagValidator implements TemplateValidator<SidecarScannerTemplate>
{
  private final SidecarScannerTemplate template;

  private SidecarScannerFeature currentSettings()
  {
    return AppContext.instance().getSidecarScannerFeature();
  }

  public SidecarTagValidator(SidecarScannerTemplate template)
  {
    this.template = template;
  }

  public void checkErrors()
    throws PopupException
  {
    List tags = getErrors();
    if (!tags.isEmpty())
      throw new PopupException(((SubscriptionSettings)tags.get(0)).getName());
  }

  @Override
  public List<SubscriptionSettings> getErrors()
  {
    List result = new ArrayList();
    if (ErrorLog.isEmpty(template.getName()))
      result.add(new SubscriptionSettings(TimeTagLabels.NAME_MISSING.text()));
    if ((template.getValues() == null) || (template.getValues().isEmpty()))
      result.add(new SubscriptionSettings(TimeTagLabels.NO_VALUES.text()));
    if ((template.getItems() == null) || (template.getItems().isEmpty()))
      result.add(new SubscriptionSettings(TimeTagLabels.NO_ITEMS.text()));
    // An empty filter and an invalid filter are tested separately, so both messages can appear for
    // one template.
    if (template.getFilter().isEmpty())
      result.add(new SubscriptionSettings(TimeTagLabels.EMPTY_FILTER.text()));
    if (template.getFilter().isInvalid())
      result.add(new SubscriptionSettings(TimeTagLabels.INVALID_FILTER.text()));
    return result;
  }

  public void checkWarnings()
    throws PopupException
  {
    List tags = getWarnings();
    if (!tags.isEmpty())
      throw new PopupException(((SubscriptionSettings)tags.get(0)).getName());
  }

  @Override
  public List<SubscriptionSettings> getWarnings()
  {
    List result = getErrors();

    // Default templates skip the name lookup, so they never receive the name-in-use warning.
    if (template.isDefault())
      return result;
    SidecarScannerTemplate storedTemplate = currentSettings().getTemplateStore().findByName(template.getName());
    if (storedTemplate == null)
      return result;
    // An unsaved template whose name is already stored clashes, and so does a stored one that
    // differs from the stored copy; an identical stored template passes.
    if ((!template.isStored()) || (!template.equals(storedTemplate)))
      result.add(new SubscriptionSettings(TimeTagLabels.NAME_IN_USE.format(new String[] { template.getName() })));
    return result;
  }
}
