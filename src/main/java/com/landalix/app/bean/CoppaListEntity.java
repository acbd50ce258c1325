/*
 * Serializable group of CoppaListItem entries under one className, each entry carrying an id, name
 * and desc.
 */
package com.landalix.app.bean;

import java.io.Serializable;
import java.util.List;

public class CoppaListEntity implements Serializable {
   public String className;
   public List<CoppaListItem> list;

   public static class CoppaListItem implements Serializable {
      public String id;
      public String name;
      public String desc;
   }
}
