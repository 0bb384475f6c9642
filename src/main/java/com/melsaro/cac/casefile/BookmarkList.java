/*
 * Keeps bookmarks in a LinkedList in the order they were added and refuses duplicates. Bookmark
 * does not override equals, so add, contains, indexOf and remove compare by object identity.
 */
package com.melsaro.cac.casefile;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BookmarkList implements Serializable {

    /** The list of bookmarks. */
    private List bookmarkList;

    public BookmarkList() {
        bookmarkList = new LinkedList();
    }

    public int size() {
        return bookmarkList.size();
    }

    public int indexOf(Bookmark o) {
        return bookmarkList.indexOf(o);
    }

    public void add(Bookmark o) {
        // contains scans the whole list, so each add costs time proportional to the list's size.
        if (! bookmarkList.contains(o)) bookmarkList.add(o);
    }

    public boolean remove(Bookmark bookmark) {
        return bookmarkList.remove(bookmark);
    }

    public boolean contains(Bookmark o) {
        return bookmarkList.contains(o);
    }

    public Bookmark get(int index) {
        return (Bookmark) bookmarkList.get(index);
    }

    public Iterator iterator() {
        return bookmarkList.iterator();
    }
}
