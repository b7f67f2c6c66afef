package feature.mt;

/** Receives the text a news supplier answers with. */
public interface SupplyCallback
{
    void onResult(String text);
}
