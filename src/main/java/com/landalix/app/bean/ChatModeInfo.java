/*
 * One selectable chat mode with display texts; only the selected flag is private and reached
 * through its accessors.
 */
package com.landalix.app.bean;

public class ChatModeInfo {
   private boolean selected;
   public String name;
   public String tagDesc;
   public String desc;
   public String tagColor;

   public boolean isSelected() {
      return selected;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }
}
