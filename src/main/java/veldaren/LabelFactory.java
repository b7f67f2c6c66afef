package veldaren;

public final class LabelFactory
{
}
