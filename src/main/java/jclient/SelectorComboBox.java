package jclient;

public class SelectorComboBox {
}
