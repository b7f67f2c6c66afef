package jutils;

public class RowSorterBase<A> {
}
