package veldaren.switchcomponent;

public class DefaultJSwitch extends JSwitch
{
}
