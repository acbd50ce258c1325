/*
 * Type-only marker annotation; with no @Retention it has CLASS retention, so runtime reflection
 * cannot see it.
 */
package com.landalix.app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE })
public @interface RequestBean {
}
