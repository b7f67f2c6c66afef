package veldaren.switchcomponent;

public class SwitchOption
{
}
