package jfix;

//SHELL
public class ConstructorTag {
}
