/*
 * One feedback category: an id, a name and a mutable select flag.
 */
package com.landalix.app.bean;

import java.io.Serializable;

public class FeedbackTypeList implements Serializable {
    public String id;
    public String name;
    public boolean select;
}
