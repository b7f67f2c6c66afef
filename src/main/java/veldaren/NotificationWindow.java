package veldaren;

public class NotificationWindow
{
}
