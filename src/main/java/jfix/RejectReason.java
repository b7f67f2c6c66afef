package jfix;

//SHELL
public class RejectReason {
}
