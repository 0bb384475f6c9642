/*
 * Event whose source is the Category it concerns, read back through getSource.
 */
package com.melsaro.cac.event;

import com.melsaro.cac.evidence.Category;

import java.util.EventObject;

public class CategoryEvent extends EventObject {
  
  public CategoryEvent(Category s) {
    super(s);
  }
}
