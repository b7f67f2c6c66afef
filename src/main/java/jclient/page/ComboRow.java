package jclient.page;

public class ComboRow {
}
