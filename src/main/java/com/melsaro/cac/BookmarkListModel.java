/*
 * Exposes a BookmarkList to a Swing list and fires an interval event for each add, remove and list
 * replacement. When the thumbnail cache reports that a row's image is ready, the model fires a
 * content change for that row, so the list redraws it and the renderer picks up the new thumbnail.
 */
package com.melsaro.cac;

import com.melsaro.cac.casefile.Bookmark;
import com.melsaro.cac.casefile.BookmarkList;

import java.util.Iterator;

import javax.swing.AbstractListModel;

public class BookmarkListModel extends AbstractListModel implements ThumbnailImageCache.Consumer {

    /**
     * Holds the bookmarks behind every query; setBookmarkList swaps it out.
     */
    BookmarkList delegate;



    public BookmarkListModel() {
        super();
        setBookmarkList(new BookmarkList());
    }

    public BookmarkListModel(BookmarkList list) {
        super();
        setBookmarkList(list);
    }

    public Object getElementAt(int index) {
        return delegate.get(index);
    }

    public int getSize() {
        return delegate.size();
    }

    public Iterator iterator() {
        return delegate.iterator();
    }

    public void add(Bookmark bookmark) {
        // The size before adding is the row index reported, so adding to 3 bookmarks fires
        // interval 3..3.
        int i = delegate.size();
        delegate.add(bookmark);
        fireIntervalAdded(this, i, i);
    }

    public boolean remove(Bookmark bookmark) {
        // The index is looked up before removal, since afterwards the bookmark can no longer be
        // found. An absent bookmark gives -1, and no event is fired.
        int i = indexOf(bookmark);
        boolean b = delegate.remove(bookmark);
        if (i>=0)
            fireIntervalRemoved(this, i, i);
        return b;
    }

    public int indexOf(Bookmark bookmark) {
        return delegate.indexOf(bookmark);
    }

    public void setBookmarkList(BookmarkList bookmarkList) {
        // The old rows are reported removed and the new ones added; the end indices are inclusive.
        int oldSize = delegate == null ? 0 : delegate.size();
        delegate = bookmarkList;
        // Replacing 4 bookmarks with 2 fires removed 0..3, then added 0..1.
        if (oldSize > 0)
            fireIntervalRemoved(this, 0, oldSize - 1);
        if (delegate.size() > 0)
            fireIntervalAdded(this, 0, delegate.size() - 1);
    }

    /**
     * Called by the thumbnail cache with the cell index the renderer passed in.
     */
    public void thumbnailImageIsReady(int elementAt) {
        fireContentsChanged(this, elementAt, elementAt);
    }
}
