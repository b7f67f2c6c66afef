package veldaren;

public final class MessageDialogs
{
}
