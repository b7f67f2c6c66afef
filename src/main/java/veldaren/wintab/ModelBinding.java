package veldaren.wintab;

public class ModelBinding<M, S>
{
}
