// Stand-in for LitePal's org.litepal.annotation.Column: marks a model field's column options.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only index is kept here; the library's Column also has unique, nullable, defaultValue and
 * ignore.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** An index is created on the column. */
    boolean index() default false;
}
