package jtable.basic;

public abstract class NonEditableColumn extends jcolumn.Column {
}
