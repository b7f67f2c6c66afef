package veldaren;

public class ActivityItem
{
}
