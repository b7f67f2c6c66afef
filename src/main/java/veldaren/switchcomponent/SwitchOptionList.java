package veldaren.switchcomponent;

public class SwitchOptionList
{
}
