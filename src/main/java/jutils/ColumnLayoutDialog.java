package jutils;

public class ColumnLayoutDialog {
}
