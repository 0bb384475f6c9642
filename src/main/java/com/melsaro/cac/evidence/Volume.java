/*
 * Identifies one volume within an Index by number, with a display name and the path separator used
 * on that volume. Hash code, ordering and equality all come from the number plus the index's hash
 * code, so DUMMY, with no index and number 0, hashes to 0. The constructor is protected, so
 * outside code gets volumes through Index.
 */
package com.melsaro.cac.evidence;

import java.io.Serializable;

public class Volume implements Comparable, Serializable {
  public final int number;
  public final String name;
  public final Index index;
  public final String fileSeparator;

  protected static final transient Volume DUMMY = new Volume(null, 0, "Unspecified Volume", "\\");

  protected Volume(Index index, int number, String name, String fileSeparator) {
    this.index = index;
    this.number = number;
    this.name = name;
    this.fileSeparator = fileSeparator;
  }

  public int hashCode() {
    return number + (index != null ? index.hashCode() : 0);
  }
  
  public int compareTo(Object o) {
    Volume rhs = (Volume)o;
    return hashCode() - rhs.hashCode();
  }

  public boolean equals(Object o) {
    return compareTo(o) == 0;
  }

  public String toString() {
    return name;
  }
}
