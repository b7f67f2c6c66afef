package veldaren.wintab;

import feature.customspread.SpreadListener;

/**
 * The content of a window tab whose contract may also be a spread built by the user.
 */
public abstract class WintabContractContextContent extends WintabECContextContent {
    private SpreadListener spreadListener;

    /**
     * Whether the content takes spreads built by the user.
     */
    public abstract boolean supportsSpreads();

    public void setSpreadListener(SpreadListener listener) {
        this.spreadListener = listener;
    }
}
