package feature.font;

/**
 * Scope of the font adjustment operation
 */
public enum FontAdjustmentScope
{
    GLOBAL,
    FRAME,
    FRAME_CONTENT;

    /**
     * @return true if a size adjustment is required for this scope
     */
    public boolean isSizeAdjustmentRequired()
    {
    	// FRAME_CONTENT is the only scope that skips size adjustment.
    	if ((this == GLOBAL) || (this == FRAME))
    	{
    		return true;
    	}
    	return false;
    }
}
