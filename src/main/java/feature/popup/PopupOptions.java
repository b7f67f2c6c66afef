/*
 * Fluent holder of optional tags and an image name; both stay null until set, and each setter
 * returns this for chaining.
 */
package feature.popup;

import java.util.Set;

public class PopupOptions
{
    private Set<String> tags;
    private String imageName;

    public Set<String> getTags()
    {
        return tags;
    }

    public String getImageName()
    {
        return imageName;
    }

    public PopupOptions setTags(Set<String> tags)
    {
        this.tags = tags;
        return this;
    }

    public PopupOptions setImageName(String imageName)
    {
        this.imageName = imageName;
        return this;
    }
}
