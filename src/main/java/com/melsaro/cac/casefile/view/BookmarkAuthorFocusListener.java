/*
 * Forwards focus loss into BookmarkView's author handler. BookmarkView attaches it to its author
 * text field, so leaving that field may commit the typed author.
 */
package com.melsaro.cac.casefile.view;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BookmarkAuthorFocusListener extends FocusAdapter {

    private final BookmarkView bookmarkView;

    BookmarkAuthorFocusListener(BookmarkView bookmarkView) {
        this.bookmarkView = bookmarkView;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        bookmarkView.jTextFieldBookmarkAuthorFocusLost(evt);
    }

}
