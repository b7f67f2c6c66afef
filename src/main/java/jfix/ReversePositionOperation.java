package jfix;

//SHELL
public class ReversePositionOperation {
}
