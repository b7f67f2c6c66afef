package jfix;

//SHELL
public class PendingType {
}
