package jfix;

//SHELL
public class OptionChain {
}
