package feature.font;

/**
 * Applies the pending size adjustment of the owner and resets it
 */
class FontUpdateTask implements Runnable
{

	FontUpdateTask(FontSizeAdjuster fontSizeAdjuster)
    {
        owner = fontSizeAdjuster;
    }

    @Override
    public void run()
    {
        // Reset to 0 after applying, so a later run does not apply the same amount again.
        owner.applyAdjustment(FontSizeAdjuster.getPendingAdjustment(owner));
        FontSizeAdjuster.setPendingAdjustment(owner, 0.0F);
    }

    final FontSizeAdjuster owner;
}
