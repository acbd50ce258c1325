/*
 * An empty abstract type with no members or behavior.
 */
package com.landalix.app.view;

public abstract class ShapeBase {
}
