/*
 * Collects what one index file holds: its categories, volumes and systems, each kept in a sorted
 * TreeSet. Volumes and systems are looked up by number and created on first request, so later
 * lookups return the same object. Indexes sort by their file path.
 */
package com.melsaro.cac.evidence;

import java.io.File;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

public class Index implements Serializable, Comparable {
  private static final long serialVersionUID = 4686521870841391403L;

  private static final transient Logger log = Logger.getLogger("PCAC");

  private final File file;
  /**
   * These are TreeSets with no comparator, so every element must be Comparable. Volume and System
   * order by their number plus this index's hash code.
   */
  private final Set categories;
  private final Set volumes;
  private final Set systems;

  public Index (File theFile) {
    file = theFile;
    categories = new TreeSet();
    volumes = new TreeSet();
    systems = new TreeSet();
  }

  public void add(Category category) {
    categories.add(category);
  }

  public void add(Volume volume) {
    volumes.add(volume);
  }

  public void add(System system) {
    systems.add(system);
  }

  public File getFile() {
    return file;
  }

  public File getParentFile() {
    return file.getParentFile();
  }

  public Set getCategories() {
    return categories;
  }

  /**
   * Searches the volumes one by one for the number. When none matches, it creates and stores a
   * Volume named "Volume" plus the number, with a backslash separator, so 2 gives "Volume2". Later
   * calls return that same object.
   */
  public Volume getVolumeByNumber(int nbr) {
    Volume v = null;
    for (Iterator i=volumes.iterator(); i.hasNext();) {
      Volume vtest = (Volume)i.next();
      if (vtest.number == nbr) {
        v = vtest;
        break;
      }
    }
    if (v == null) {
      v = new Volume(this, nbr, "Volume" + nbr, "\\");
      volumes.add(v);
    }
    return v;
  }
  
  /**
   * Uses the same find-or-create steps as getVolumeByNumber, but a System created here has no
   * name.
   */
  public System getSystemByNumber(int nbr) {
    System s = null;
    for (Iterator i=systems.iterator(); i.hasNext();) {
      System stest = (System)i.next();
      if (stest.number == nbr) {
        s = stest;
        break;
      }
    }
    if (s == null) {
      s = new System(this, nbr, null);
      systems.add(s);
    }
    return s;
  }
  
  /**
   * Checks the disk on every call, so the marker follows whether the file is there right now.
   */
  public String toString() {
    return file.toString() + " [" + ((file.exists())?"FOUND":"MISSING") + "]";
  }

  public int compareTo(Object rhs) {
    return this.getFile().compareTo(((Index)rhs).getFile());
  }
}
