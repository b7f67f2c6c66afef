package jfix;

//SHELL
public class FixFieldMap {
}
