package veldaren.switchcomponent;

/**
 * The options of a switch built one by one.
 */
public class SwitchOptions extends SwitchModel
{
    public SwitchOptions(boolean single)
    {
        super(single);
    }

    public void add(SwitchOption option)
    {
        addOption(option);
    }
}
