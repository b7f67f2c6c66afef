package ixnorel;

/**
 * The entries of one kind that a historical chart draws as a series.
 */
public interface EntrySeries {
}
