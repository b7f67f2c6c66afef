package jfix;

//SHELL
public class RuntimeFlags {
}
