package veldaren;

public class ModeMenu extends PageMenu
{
}
