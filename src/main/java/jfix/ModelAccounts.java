package jfix;

//SHELL
public class ModelAccounts {
}
