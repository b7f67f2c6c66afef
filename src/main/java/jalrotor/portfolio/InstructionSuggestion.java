package jalrotor.portfolio;

import feature.optionexercise.instruction.OptionExerciseInstruction;

import jclient.MarketDataContract;

import jcolumn.exercise.ExerciseSuggestion;

import jfix.DividendInfo;

/**
 * The exercise instruction suggested for a position, as its order ticket's suggestion attribute
 * holds it.
 */
final class InstructionSuggestion implements ExerciseSuggestion
{
	private final MarketDataContract m_contract;
	private final OptionExerciseInstruction m_instruction;

	InstructionSuggestion(MarketDataContract contract, OptionExerciseInstruction instruction)
	{
		m_contract = contract;
		m_instruction = instruction;
	}

	/** The suggested action: exercising instructions take, lapsing ones lapse, the rest do not exercise. */
	@Override
	public Type getType()
	{
		switch (m_instruction)
		{
		case EXERCISE:
		case EXERCISE_PARTIAL:
		case EXERCISE_DIVIDENDS:
			return Type.Take;
		case LAPSE:
		case LAPSE_PARTIAL:
			return Type.Lapse;
		default:
			return Type.DoNotExercise;
		}
	}

	/** An explicit "do nothing" is shown; the other instructions that do not exercise are not. */
	@Override
	public boolean shouldDisplay()
	{
		return m_instruction == OptionExerciseInstruction.DO_NOTHING;
	}

	/** The user's own instruction on the ticket has no outside source, so it is never confidential. */
	@Override
	public String getSource()
	{
		return null;
	}

	@Override
	public MarketDataContract getContract()
	{
		return m_contract;
	}

	/** The ticket's instruction carries no dividend; the server sends none with it. */
	@Override
	public DividendInfo getConservativeDividend()
	{
		return null;
	}
}
