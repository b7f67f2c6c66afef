package veldaren.switchcomponent;

public class SwitchStyle
{
}
