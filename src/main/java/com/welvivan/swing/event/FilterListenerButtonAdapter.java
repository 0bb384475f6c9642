/*
 * Copies a ToggleAction's selected state onto an AbstractButton whenever a ToggleEvent arrives,
 * keeping the button in step.
 */
package com.welvivan.swing.event;

import com.welvivan.swing.ToggleAction;

import javax.swing.AbstractButton;

public class FilterListenerButtonAdapter implements ToggleListener {
    private AbstractButton button;

    public FilterListenerButtonAdapter(AbstractButton button) {
        this.button = button;
    }

    public void toggled(ToggleEvent ev) {
        // The cast holds because ToggleEvent's constructor accepts only a ToggleAction source.
        button.setSelected((((ToggleAction)ev.getSource()).isSelected()));
    }
}
