/*
 * Marks fields or types with a name in value; runtime retention lets reflection read it, and value
 * defaults to empty.
 */
package com.brivitra.complexserver.wx.mvc.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestParam {

    String value() default "";

}
