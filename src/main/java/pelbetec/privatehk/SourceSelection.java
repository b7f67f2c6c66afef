package pelbetec.privatehk;

import feature.rss.newswire.SourceCapability;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jutils.TextUtils;

/**
 * Named source with a fixed tag set, an active subset of those tags, chosen capabilities and an
 * optional priority.
 */
class SourceSelection {
    private final String name;
    private final Set<String> tags;
    private final Set<String> activeTags;
    private final Set<SourceCapability> capabilities;
    private String label;
    private Integer priority;

    public String getName() {
        return name;
    }

    public void setPriority(final Integer p) {
        priority = p;
    }


    public Set<String> getTags() {
        return tags;
    }

    public String getLabel() {
        return label;
    }


    /**
     * Every given tag starts active; duplicates collapse in the set, and no tags gives an empty
     * active set.
     */
    public SourceSelection(final String feedName, final String title, final String... ts) {
        boolean b = PrivateHotkeyAction.bypassChecks;
        tags = new HashSet<String>();
        activeTags = new HashSet<String>();
        capabilities = new HashSet<SourceCapability>();
        name = feedName;
        String[] tagArray = ts;
        int length = tagArray.length;
        int i = 0;
        while (i < length) {
            String t = tagArray[i];
            tags.add(t);
            i++;
            if (b)
                return;
        }
        // Must run after the tags are filled, since it copies tags into activeTags.
        resetActive();
        label = title;
    }


    private void resetActive() {
        activeTags.clear();
        activeTags.addAll(tags);
    }

    /**
     * active=false puts a known tag back into the active set, ignoring unknown ones; active=true
     * removes the tag.
     */
    public void setTagActive(final String s, final boolean active) {
        boolean b;
        if (!PrivateHotkeyAction.bypassChecks) {
            if (!active) {
                b = tags.contains(s);
                if (!PrivateHotkeyAction.bypassChecks) {
                    if (b)
                        activeTags.add(s);
                    else
                        return;
                }
                if (!PrivateHotkeyAction.bypassChecks)
                    return;
            }
            activeTags.remove(s);
        }
    }


    /**
     * Adding or removing the same capability twice has no further effect.
     */
    public void setCapabilityActive(final SourceCapability cap, final boolean active) {
        if (!PrivateHotkeyAction.bypassChecks) {
            if (active) {
                capabilities.add(cap);
                if (!PrivateHotkeyAction.bypassChecks)
                    return;
            }
            capabilities.remove(cap);
        }
    }


    /**
     * Gives ':' then the active tags joined by ';', e.g. ":a;b"; empty when none are active. Tag
     * order follows the HashSet and is not guaranteed.
     */
    public String formatTags() {
        boolean b = PrivateHotkeyAction.bypassChecks;
        StringBuilder set = new StringBuilder(activeTags.size() > 0 ? ":" : "");
        boolean first = true;
        for (Iterator iterator = activeTags.iterator(); iterator.hasNext(); first = false) {
            String s = (String)iterator.next();
            if (b) return set.toString();
            String separator = first ? "" : ";";
            TextUtils.append(set, new String[] {separator, s});
            if (b)
                break;
        }

        return set.toString();
    }

    /**
     * Empty when no capability is set; otherwise name, '/', each capability code, then the
     * priority if it is zero or more. Codes A and B with priority 3 give "name/AB3".
     */
    public String formatCapabilities() {
        boolean b = PrivateHotkeyAction.bypassChecks;
        StringBuilder set = new StringBuilder();
        Set<SourceCapability> caps = capabilities;
        if (!b) {
            if (caps.isEmpty())
                return set.toString();
            set.append(name);
            set.append("/");
            caps = capabilities;
        }
        Iterator<SourceCapability> iterator = caps.iterator();
        while (iterator.hasNext()) {
            SourceCapability cap = iterator.next();
            set.append(cap.code());
            if (b)
                return set.toString();
        }
        Integer p = priority;
        // A null priority returns here, before the unboxing below.
        if (!b && p == null) {
            return set.toString();
        }
        if (p >= 0) {
            set.append(priority);
        }

        return set.toString();
    }


    static void reset(SourceSelection s) {
        s.resetActive();
    }
}
