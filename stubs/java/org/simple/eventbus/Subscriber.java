// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: written from its callers
// (private @Subscriber(tag = "...") methods with one parameter in the activities).
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method with one parameter that receives the events posted with the same tag.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default "";
}
