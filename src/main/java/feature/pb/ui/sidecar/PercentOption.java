/*
 * Switch option carrying an integer percent, or NONE for an option that has text only.
 */
package feature.pb.ui.sidecar;

import veldaren.switchcomponent.SwitchOption;

class PercentOption extends SwitchOption
{
    public static final int NONE = -1;

    private int value;

    public int getValue()
    {
        return value;
    }

    public PercentOption(int value)
    {
        // Example: 25 gives the id "25" and the labels "25%".
        super(String.valueOf(value), (value + "%"), value + "%", false);
        this.value = value;
    }

    public PercentOption(String text, String shortText)
    {
        super(text, shortText);
        this.value = NONE;
    }
}
