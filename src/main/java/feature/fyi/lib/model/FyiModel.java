package feature.fyi.lib.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The kind of an FYI configuration or subscription, known by its code. The service names the
 * kinds; one instance stands for each code. NONE stands for no kind.
 */
public final class FyiModel {
    private static final Map<String, FyiModel> MODELS = new HashMap<String, FyiModel>();

    public static final FyiModel NONE = valueOf("");

    private final String m_code;

    private FyiModel(String code) {
        m_code = code;
    }

    /** The kind with the code, made on first use. */
    public static FyiModel valueOf(String code) {
        synchronized (MODELS) {
            FyiModel model = MODELS.get(code);
            if (model == null) {
                model = new FyiModel(code);
                MODELS.put(code, model);
            }
            return model;
        }
    }

    public String getCode() {
        return m_code;
    }

    @Override
    public String toString() {
        return m_code;
    }
}
