package jfix;

//SHELL
public class SpecGroup {
}
