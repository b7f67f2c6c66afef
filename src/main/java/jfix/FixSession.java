package jfix;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The state of the FIX session that is kept for the user's actions: the exercise instructions on
 * record, by contract id.
 */
public class FixSession
{
	private final Map<Integer, FixExerciseRecord> m_exercises = new ConcurrentHashMap<Integer, FixExerciseRecord>();

	/** Records an exercise instruction, replacing the one of the same contract. */
	public void addExercise(FixExerciseRecord record)
	{
		m_exercises.put(record.getConId(), record);
	}

	/** The instruction on record for the contract, or null when there is none. */
	public FixExerciseRecord findExercise(int conId)
	{
		return m_exercises.get(conId);
	}
}
