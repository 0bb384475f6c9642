/*
 * Keeps notes in a LinkedList in insertion order and skips duplicates on add. Note does not
 * override equals, so all lookups and removals match by object identity.
 */
package com.melsaro.cac.casefile;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class NoteList implements Serializable {

    /** The list of notes. */
    private List noteList;

    public NoteList() {
        noteList = new LinkedList();
    }

    public int size() {
        return noteList.size();
    }

    public int indexOf(Note o) {
        return noteList.indexOf(o);
    }

    public void add(Note o) {
        // contains scans the list, so a note already present is not added a second time.
        if (! noteList.contains(o)) noteList.add(o);
    }

    public boolean remove(Note note) {
        return noteList.remove(note);
    }

    public boolean contains(Note o) {
        return noteList.contains(o);
    }

    public Note get(int index) {
        return (Note) noteList.get(index);
    }

    public Iterator iterator() {
        return noteList.iterator();
    }
}
