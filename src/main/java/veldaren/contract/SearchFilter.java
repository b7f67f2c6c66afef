package veldaren.contract;

public class SearchFilter
{
}
