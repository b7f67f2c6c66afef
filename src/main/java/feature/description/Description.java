package feature.description;

/**
 * The description that a security type builds of its contracts.
 */
public class Description extends DescriptionResult {

    public Description(DescriptionContext context) {
        super(context);
    }
}
