package jfix;

//SHELL
public class DerivativeInfo {
}
