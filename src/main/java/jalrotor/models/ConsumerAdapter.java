package jalrotor.models;

import com.ib.jolt.util.Consumer;

/**
 * A callback that hands each result to a consumer.
 */
public final class ConsumerAdapter<T> implements Callback<T>
{
	private final Consumer<T> m_consumer;

	private ConsumerAdapter(Consumer<T> consumer)
	{
		m_consumer = consumer;
	}

	public static <T> Callback<T> wrap(Consumer<T> consumer)
	{
		return new ConsumerAdapter<T>(consumer);
	}

	@Override
	public void execute(T value)
	{
		m_consumer.consume(value);
	}
}
