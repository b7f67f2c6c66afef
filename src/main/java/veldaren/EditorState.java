package veldaren;

public class EditorState
{
}
