/*
 * Presents a Java annotation as an Attribute, holding it and reporting its type and name from the
 * annotation's declared interface.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

import java.lang.annotation.Annotation;

/**
 * A Java annotation seen as a custom attribute of a type or member.
 */
public class CustomAttribute extends Attribute
{
    private final Annotation annotation;

    public CustomAttribute(Annotation annotation)
    {
        this.annotation = annotation;
    }

    public Annotation getAnnotation()
    {
        return annotation;
    }

    public Type getAttributeType()
    {
        // annotationType() names the annotation interface, whereas getClass() on an annotation
        // usually gives a runtime proxy class instead.
        return Type.of(annotation.annotationType());
    }

    @Override
    public String getName2()
    {
        return new String(annotation.annotationType().getName());
    }
}
