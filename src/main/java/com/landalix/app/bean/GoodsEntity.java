/*
 * Wraps a list of goods types, each ListBean holding a series name, numeric type id, image and
 * type name. Both classes are Serializable and expose their private fields only through plain
 * getters and setters.
 */
package com.landalix.app.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsEntity implements Serializable {

    private List<ListBean> list;

    /**
     * Returns the stored list reference, so edits through it change this entity; it is null until
     * setList runs or something fills the field.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * seriesName : 生肖系列
         * typeId : 1
         * typeName : 烽烟0661
         */

        private String seriesName;
        /**
         * An int, so an unset value reads as 0.
         */
        private int typeId;
        private String typeImage;
        private String typeName;

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeImage() {
            return typeImage;
        }

        public void setTypeImage(String typeImage) {
            this.typeImage = typeImage;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
