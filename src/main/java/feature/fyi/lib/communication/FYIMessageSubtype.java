package feature.fyi.lib.communication;

import feature.fyi.lib.json.MessageType;

/**
 * The types of FYI messages. A type's requests are told apart by their subtype, which the
 * message carries as its session value.
 */
public enum FYIMessageSubtype implements MessageType {
    NOTIFICATIONS("N");

    /**
     * The subtypes, each under its parent type.
     */
    public enum FYIMessageSubtypeEnum implements MessageType {
        GET_MORE_NOTIFICATIONS(NOTIFICATIONS, "M");

        private final MessageType m_parent;
        private final String m_code;

        FYIMessageSubtypeEnum(MessageType parent, String code) {
            m_parent = parent;
            m_code = code;
        }

        public MessageType parentType() {
            return m_parent;
        }

        @Override
        public String getCode() {
            return m_code;
        }

        @Override
        public String fixValue() {
            return m_parent.getCode() + m_code;
        }

        /**
         * The subtype of the type with this session value, or the type itself when it has none.
         */
        public static MessageType decodeType(MessageType type, String session) {
            for (FYIMessageSubtypeEnum subtype : values()) {
                if (subtype.m_parent == type && subtype.m_code.equals(session)) {
                    return subtype;
                }
            }
            return type;
        }
    }

    private final String m_code;

    FYIMessageSubtype(String code) {
        m_code = code;
    }

    @Override
    public String getCode() {
        return m_code;
    }

    @Override
    public String fixValue() {
        return m_code;
    }
}
