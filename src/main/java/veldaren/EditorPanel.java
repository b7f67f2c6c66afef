package veldaren;

public interface EditorPanel
{
}
