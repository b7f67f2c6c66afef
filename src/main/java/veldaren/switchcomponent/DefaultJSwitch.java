package veldaren.switchcomponent;

/**
 * A switch whose buttons are enabled only for the options available.
 */
public class DefaultJSwitch extends JSwitch
{
    public DefaultJSwitch(SwitchModel model)
    {
        super(model);
    }

    public void setAvailable(AvailableItems available)
    {
        for (int i = 0; i < getComponentCount(); i++) {
            if (getComponent(i) instanceof SwitchButton) {
                SwitchButton b = (SwitchButton) getComponent(i);
                b.setEnabled(available.contains(b.getOption().getCode()));
            }
        }
    }
}
