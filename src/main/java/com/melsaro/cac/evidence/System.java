/*
 * Identifies one system within an Index by a number and an optional name. Hash code, ordering and
 * equality all use the number plus the index's hash code, so two systems are equal when those sums
 * match; for example, number 3 with an index hash of 100 gives 103. DUMMY hashes to 0.
 */
package com.melsaro.cac.evidence;

import java.io.Serializable;

public class System implements Comparable, Serializable {
  public final int number;
  public final String name;
  public final Index index;

  protected static final transient System DUMMY = new System (null, 0, "Unspecified System");

  public System(Index index, int number, String name) {
    this.number = number;
    this.name = name;
    this.index = index;
  }

  public int hashCode() {
    return number + (index != null ? index.hashCode() : 0);
  }
  
  public int compareTo(Object o) {
    System rhs = (System)o;
    return hashCode() - rhs.hashCode();
  }

  public boolean equals(Object o) {
    return compareTo(o) == 0;
  }

  public String toString() {
    return name;
  }
}
