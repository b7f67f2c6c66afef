package veldaren.async;

public class AsyncOperation<T>
{
}
