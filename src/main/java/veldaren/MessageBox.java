package veldaren;

public final class MessageBox
{
}
