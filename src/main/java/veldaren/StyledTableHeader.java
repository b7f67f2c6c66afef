package veldaren;

public class StyledTableHeader
{
}
