package feature.fyi.lib.json;

/**
 * A typed key for a field of a JSON message.
 */
public abstract class JsonKey<T> {
	private final String name;
	private final int hash;

	public String getName() {
		return name;
	}

	/** The field name, as the connection reads it. */
	public String key() {
		return name;
	}

	@Override
	public int hashCode() {
		return hash;
	}

	/**
	 * Reads this key's field from the given JSON object into the message.
	 */
	public abstract void encode(AbstractJsonMessage message, org.json.JSONObject json);

	/**
	 * Returns this key's value as held by the message.
	 */
	public abstract T decode(AbstractJsonMessage message);
	
	JsonKey(String name) {
		this.name = name;
		// The hash is computed once from the name, so keys with equal names hash alike, which
		// keeps hashCode consistent with equals when keys index the payload map.
		this.hash = this.name.hashCode();
	}

	@Override
	public String toString() {

		return name;
	}

	/**
	 * Keys are equal when they have the same class and the same name.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class must match, so keys of different subclasses with the same name are
		// separate payload entries.
		if (getClass() != obj.getClass())
			return false;
		JsonKey<?> other = (JsonKey<?>) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
	
	
}
