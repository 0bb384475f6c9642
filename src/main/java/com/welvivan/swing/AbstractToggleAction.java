package com.welvivan.swing;

import com.welvivan.swing.event.ToggleEvent;
import com.welvivan.swing.event.ToggleListener;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.event.EventListenerList;

/**
 * Action with a selected flag that notifies ToggleListeners only when the flag actually changes.
 */
public abstract class AbstractToggleAction extends AbstractAction implements ToggleAction {

	protected EventListenerList listenerList = new EventListenerList();
	protected boolean selected;

	public AbstractToggleAction() {
		super();
	}

	public AbstractToggleAction(String name) {
		super(name);
	}

	public AbstractToggleAction(String name, Icon icon) {
		super(name, icon);
	}

	public void addToggleListener(ToggleListener l) {
		listenerList.add(ToggleListener.class, l);
	}

	public void removeToggleListener(ToggleListener l) {
		listenerList.remove(ToggleListener.class, l);
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public void setSelected(boolean flag) {
		// Setting the same value again fires no event.
		if (flag != selected) {
			selected = flag;
			fireSelectionChange();
		}
	}
	
	/**
	 * Notifies all registered ToggleListeners that the selection has changed.
	 * @see javax.swing.event.EventListenerList
	 */
	protected void fireSelectionChange() {
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// The event is created lazily, only if a ToggleListener is registered.
		ToggleEvent e = null;
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for(int i = listeners.length - 2; i >= 0; i-=2) {
			// The listener list stores class and listener in pairs, so i steps by 2 and i+1 is the
			// listener.
			if(listeners[i] == ToggleListener.class) {
				if(e == null) {
					e = new ToggleEvent(this);
				}
				((ToggleListener)listeners[i+1]).toggled(e);
			}
		}
	}
	
}
