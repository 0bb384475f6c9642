/*
 * Listener interface with a single callback, toggled, which receives a ToggleEvent.
 */
package com.welvivan.swing.event;

import java.util.EventListener;

public interface ToggleListener extends EventListener {
    void toggled(ToggleEvent ev);
}
