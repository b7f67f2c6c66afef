package feature.volatilitylab.base;

import java.awt.Component;

import feature.event.SourcedEvent;

import jclient.Contract2;

/**
 * Carries a contract group together with the component that sent it.
 */
public class GroupEvent extends SourcedEvent {
    private final Contract2 group;

    public Contract2 getGroup() {
        return group;
    }
    
    public GroupEvent(Component sender, Contract2 group) {
        super(sender);
        this.group = group;
    }
    
    @Override
    public String toString() {
        // Reads the group's description, so the group must be non-null here.
        return "GroupEc:" + group.getDescription();
    }
}
