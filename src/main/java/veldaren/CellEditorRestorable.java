package veldaren;

public interface CellEditorRestorable
{
}
