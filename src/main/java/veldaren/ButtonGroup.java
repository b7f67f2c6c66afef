package veldaren;

public class ButtonGroup extends javax.swing.ButtonGroup
{
}
