package jfix;

//SHELL
public class TransferKind {
}
