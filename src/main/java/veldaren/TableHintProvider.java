package veldaren;

public interface TableHintProvider
{
}
