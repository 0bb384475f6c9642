/*
 * Forwards focus loss into BookmarkView's description handler. BookmarkView attaches it to its
 * description text area, so leaving the area may commit the typed description.
 */
package com.melsaro.cac.casefile.view;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BookmarkDescriptionFocusListener extends FocusAdapter {

    private final BookmarkView bookmarkView;

    BookmarkDescriptionFocusListener(BookmarkView bookmarkView) {
        this.bookmarkView = bookmarkView;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        bookmarkView.jTextAreaDescriptionFocusLost(evt);
    }

}
