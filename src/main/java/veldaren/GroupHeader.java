package veldaren;

public class GroupHeader
{
}
