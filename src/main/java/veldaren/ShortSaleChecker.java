package veldaren;

public final class ShortSaleChecker
{
}
