/*
 * Listener interface with a single callback, filtererChanged, which receives a FilterEvent.
 */
package com.welvivan.swing.event;

import java.util.EventListener;

public interface FilterListener extends EventListener {
    void filtererChanged(FilterEvent ev);
}
