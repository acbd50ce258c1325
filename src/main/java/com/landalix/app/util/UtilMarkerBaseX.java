/*
 * Declares an abstract class with no fields, methods or constructors of its own.
 */
package com.landalix.app.util;

public abstract class UtilMarkerBaseX {}
