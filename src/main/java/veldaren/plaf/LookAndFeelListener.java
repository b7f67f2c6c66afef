package veldaren.plaf;

public class LookAndFeelListener
{
}
