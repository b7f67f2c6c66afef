package jfix;

//SHELL
public class OptionChainRequest {
}
