package jfix;

import java.util.ArrayList;

import jalrotor.AccountEntry;

/**
 * The accounts of an account list answer, in the order sent.
 */
public class AccountEntries extends ArrayList<AccountEntry>
{
	private static final long serialVersionUID = 1L;
}
