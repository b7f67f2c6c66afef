package jfix;

//SHELL
public class PositionTransfer {
}
