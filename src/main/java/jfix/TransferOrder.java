package jfix;

//SHELL
public class TransferOrder {
}
