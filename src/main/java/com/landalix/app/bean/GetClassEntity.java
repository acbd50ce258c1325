package com.landalix.app.bean;

/**
 * One lesson of an English course (reqGetClass). content is filled by the generation stream.
 */
public class GetClassEntity {
    public String id;
    public String title;
    public String content;
    public String rule;
    public int courseType;
    public int state;
    public int canCreate;
    public String interaction;
    public String time;
}
