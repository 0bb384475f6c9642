package com.melsaro.cac.evidence;

import java.io.Serializable;

/**
 * A named evidence category. Categories are kept in TreeSets, ordered by name, and are saved with
 * the case file.
 */
public class Category implements Comparable, Serializable {
  private static final long serialVersionUID = 1L;

  private final String name;

  private boolean enabled = true;

  public Category(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Order and TreeSet identity rest on the name alone. Two categories with the same name count as
   * one, whatever their enabled flags.
   */
  public int compareTo(Object o) {
    return name.compareTo(((Category) o).name);
  }

  public String toString() {
    return name;
  }
}
