package veldaren.sidecar;

/**
 * The settings of a subscription that is shown under a title.
 */
class Renderer extends SubscriptionSettings
{
    Renderer(String title)
    {
        super(title);
    }
}
