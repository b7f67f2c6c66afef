package veldaren;

public final class Notifications
{
}
