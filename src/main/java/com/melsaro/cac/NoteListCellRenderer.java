/*
 * Gives a JList of Note values one reusable label as its cell painter. Each call loads that cell's
 * text, colours, font and enabled state into the label and hands the label back.
 */
package com.melsaro.cac;

import com.melsaro.cac.casefile.Note;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Paints each Note of the notes list as its label. One label is reused for every cell.
 */
class NoteListCellRenderer extends JLabel implements ListCellRenderer {

    public NoteListCellRenderer() {
        super();
        setHorizontalAlignment(SwingConstants.LEADING);
        // The one-pixel empty border keeps the text off the cell edges.
        setBorder(new EmptyBorder(1, 1, 1, 1));
    }

    public Component getListCellRendererComponent(final JList list, final Object value, final int cellIndex,
        final boolean isSelected, final boolean cellHasFocus) {
        // The cast means the list may hold only Note values; any other value throws a
        // ClassCastException here.
        setText(((Note) value).toLabel());

        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        } else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }
        setEnabled(list.isEnabled());
        setFont(list.getFont());
        // A JLabel is transparent by default, so without this the selection background set above
        // would not be painted.
        setOpaque(true);
        return this;
    }
}
