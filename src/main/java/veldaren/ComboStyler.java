package veldaren;

public class ComboStyler
{
}
