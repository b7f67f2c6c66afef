package jfix;

//SHELL
public class FixPositionMessageBase {
}
