package veldaren;

public interface OrderSizeProvider
{
}
