/*
 * Renders each bookmark list cell as a label with the bookmark's text beneath its thumbnail. The
 * thumbnail comes from a shared cache. The lookup passes the list's model and the cell index, so
 * the cache can call back to that model when the image is ready.
 */
package com.melsaro.cac;

import com.melsaro.cac.casefile.Bookmark;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

class BookmarkListCellRenderer extends JLabel implements ListCellRenderer {

    private final ThumbnailImageCache thumbCache;
    /**
     * One icon instance is shared by every cell, and its image is swapped on each render. This
     * works because the list paints with this single renderer component one cell at a time.
     */
    private ImageIcon icon;


    public BookmarkListCellRenderer() {
        super();
        setVerticalTextPosition(JLabel.BOTTOM);
        setHorizontalTextPosition(JLabel.CENTER);
        setVerticalAlignment(SwingConstants.BOTTOM);
        setHorizontalAlignment(SwingConstants.LEADING);
        setBorder(new EmptyBorder(1, 1, 1, 1));
        icon = new ImageIcon();
        setIcon(icon);
        thumbCache = ThumbnailImageCache.getInstance();
    }

    @Override
    public Component getListCellRendererComponent(final JList list, final Object value, final int cellIndex,
        final boolean isSelected, final boolean cellHasFocus) {
        Bookmark bookmark = (Bookmark)value;
        setText(bookmark.toLabel());
        // The cast needs the list's model to implement ThumbnailImageCache.Consumer, such as
        // BookmarkListModel. Any other model throws ClassCastException here.
        icon.setImage(thumbCache.get(bookmark.getItem().fileLocal, bookmark.getItem().typePFS, (ThumbnailImageCache.Consumer)list.getModel(), cellIndex));

        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        } else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }
        setEnabled(list.isEnabled());
        setFont(list.getFont());
        // JLabel is not opaque by default, so without this the selection and list backgrounds set
        // above would not be painted.
        setOpaque(true);
        return this;
    }
}
