package jfix;

//SHELL
public class ChainNode {
}
