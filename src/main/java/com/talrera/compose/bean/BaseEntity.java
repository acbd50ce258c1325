package com.talrera.compose.bean;

import java.io.Serializable;

/**
 * The server's answer shape {code, msg, data}. A code of 200 is success; any other code is a
 * business failure whose msg explains it. Tcallback reads these fields.
 */
public class BaseEntity<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
