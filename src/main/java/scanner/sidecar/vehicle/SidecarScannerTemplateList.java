package scanner.sidecar.vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.common.db.AbstractDatabase;
import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;

import jutils.ErrorLog;

/**
 * The sidecar scanner templates, in the order they are listed.
 */
public class SidecarScannerTemplateList extends ArrayList<SidecarScannerTemplate> {
    public static final String UNIVERSE = "Universe";

    private final transient List<DatabaseListener<SidecarScannerTemplate>> m_listeners = new CopyOnWriteArrayList<DatabaseListener<SidecarScannerTemplate>>();

    /** Hears each template that is stored. */
    public void addListener(DatabaseListener<SidecarScannerTemplate> listener) {
        m_listeners.add(listener);
    }

    public void removeListener(DatabaseListener<SidecarScannerTemplate> listener) {
        m_listeners.remove(listener);
    }

    public SidecarScannerTemplateList getTemplates() {
        return this;
    }

    /**
     * The template with the key, or null.
     */
    public SidecarScannerTemplate find(int key) {
        for (SidecarScannerTemplate template : this) {
            if (template.getKey() == key) {
                return template;
            }
        }
        return null;
    }

    /**
     * The template with the id: a copy of it, or with copy false the stored one; null if none.
     */
    public SidecarScannerTemplate getTemplate(Integer id, boolean copy) {
        SidecarScannerTemplate template = id == null ? null : find(id.intValue());
        return template != null && copy ? new SidecarScannerTemplate(template) : template;
    }

    /** The stored template with the id, or null. */
    public SidecarScannerTemplate getTemplate(Integer id) {
        return getTemplate(id, false);
    }

    public SidecarScannerTemplate findByName(String name) {
        for (SidecarScannerTemplate template : this) {
            if (ErrorLog.areEqual(template.getName(), name)) {
                return template;
            }
        }
        return null;
    }

    /**
     * The template that scans everything, the built-in one named Universe; the first if none is.
     */
    public SidecarScannerTemplate getUniverseTemplate() {
        SidecarScannerTemplate universe = findByName(UNIVERSE);
        return universe != null || isEmpty() ? universe : get(0);
    }

    /**
     * Stores the template: it replaces the one with its id, or is added with a new id.
     */
    public synchronized void save(SidecarScannerTemplate template) {
        if (template.getId() == null) {
            template.setId(Integer.valueOf(nextId()));
        }
        SidecarScannerTemplate stored = find(template.getKey());
        AbstractDatabase.ChangeStateType type = stored != null ? AbstractDatabase.ChangeStateType.UPDATE
                : AbstractDatabase.ChangeStateType.INSERT;
        if (stored != null) {
            set(indexOf(stored), template);
        } else {
            add(template);
        }
        template.setStored(true);
        DatabaseChangeEvent<SidecarScannerTemplate> event = new DatabaseChangeEvent<SidecarScannerTemplate>(type, template, this);
        for (DatabaseListener<SidecarScannerTemplate> listener : m_listeners) {
            listener.databaseChanged(event);
        }
    }

    public void saveTemplate(SidecarScannerTemplate template, Object requester) {
        save(template);
    }

    /**
     * A copy of the template with a new id, not stored yet.
     */
    public SidecarScannerTemplate copyTemplate(SidecarScannerTemplate template) {
        SidecarScannerTemplate copy = new SidecarScannerTemplate(template);
        copy.setId(Integer.valueOf(nextId()));
        return copy;
    }

    private int nextId() {
        int max = 0;
        for (SidecarScannerTemplate template : this) {
            max = Math.max(max, template.getKey());
        }
        return max + 1;
    }
}
