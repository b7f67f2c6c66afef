package jfix;

//SHELL
public class FixCrossType {
}
