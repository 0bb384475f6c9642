/*
 * Event object whose source is a FilterableModel, delivered to FilterListener.filtererChanged.
 */
package com.welvivan.swing.event;

import com.welvivan.swing.FilterableModel;

import java.util.EventObject;

public class FilterEvent extends EventObject {
    public FilterEvent(FilterableModel source) {
        super(source);
    }
}
