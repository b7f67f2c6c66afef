package veldaren.sidecar;

import java.util.List;

/**
 * Checks a template, and gives the errors and warnings to show.
 */
public interface TemplateValidator<T>
{
    List<SubscriptionSettings> getErrors();

    List<SubscriptionSettings> getWarnings();
}
