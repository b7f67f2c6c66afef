package veldaren.switchcomponent;

public abstract class SwitchAdapter
{
}
