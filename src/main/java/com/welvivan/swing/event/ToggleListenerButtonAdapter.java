/*
 * Keeps an AbstractButton's selection matching a ToggleAction by copying its selected state on
 * every toggle.
 */
package com.welvivan.swing.event;

import com.welvivan.swing.ToggleAction;

import javax.swing.AbstractButton;

public class ToggleListenerButtonAdapter implements ToggleListener {
    private AbstractButton button;

    public ToggleListenerButtonAdapter(AbstractButton button) {
        this.button = button;
    }

    public void toggled(ToggleEvent ev) {
        // The cast is valid since ToggleEvent only accepts a ToggleAction as its source.
        button.setSelected((((ToggleAction)ev.getSource()).isSelected()));
    }
}
