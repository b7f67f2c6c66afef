/*
 * Once the window it listens to has closed, sets the frame to null on the entry that the owner
 * Scheduler keeps for this listener's edit-window type.
 */
package elradex;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EditWindowCloseListener extends WindowAdapter {
            
            /**
             * Key into the owner's entry map, fixed when the listener is created.
             */
            final IAEditWindowFactory$EditWindowType type;
            final Scheduler owner;
            
            EditWindowCloseListener( Scheduler owner, IAEditWindowFactory$EditWindowType type) {
                this.owner = owner;
                this.type = type;
            }

            @Override
            public void windowClosed( WindowEvent e) {
                EditWindowEntry.setFrame(Scheduler.getEntries( owner).get( type), (EditWindowFrame) null);
            }
        }
