package feature.popup;

enum FeaturePopup$ButtonStyle
{
    /**
     * FINISH_APP swaps the help button for a finish-application button; only MORE_INFO uses the
     * popup's help link.
     */
    FINISH_APP, SUBSCRIBE, MORE_INFO
}
