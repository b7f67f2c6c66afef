package veldaren;

import javax.swing.DefaultCellEditor;

public class JTSCellEditor extends DefaultCellEditor
{
}
