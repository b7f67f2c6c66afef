package veldaren.sidecar;

/**
 * The settings of a subscription that is shown under a title.
 */
class TitledSubscriptionSettings extends SubscriptionSettings
{
    TitledSubscriptionSettings(String title)
    {
        super(title);
    }
}
