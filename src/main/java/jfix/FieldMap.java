package jfix;

//SHELL
public class FieldMap {
}
