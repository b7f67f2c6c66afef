package veldaren;

public class LabeledMenu extends PageMenu
{
}
