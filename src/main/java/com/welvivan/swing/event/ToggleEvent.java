/*
 * Event object whose source is a ToggleAction, delivered to ToggleListener.toggled.
 */
package com.welvivan.swing.event;

import com.welvivan.swing.ToggleAction;

import java.util.EventObject;

public class ToggleEvent extends EventObject {
    public ToggleEvent(ToggleAction source) {
        super(source);
    }
}
