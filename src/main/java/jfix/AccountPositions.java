package jfix;

//SHELL
public class AccountPositions {
}
