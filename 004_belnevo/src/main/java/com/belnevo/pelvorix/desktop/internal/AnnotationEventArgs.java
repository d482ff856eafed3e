/*
 * Event payload that carries one annotation object, which may be null; the constructor stores it,
 * the getter hands it back, and assignFrom copies one payload onto another after the base
 * EventArgs state.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AnnotationEventArgs extends EventArgs
{
    private AnnotationObject annotationObject = (AnnotationObject)null; //nullable object

    public AnnotationEventArgs(final AnnotationObject annotationObject)
    {
        this.annotationObject = annotationObject;
    }

    public AnnotationObject getAnnotationObject() { return this.annotationObject; }

    @Override
    public Object assignFrom(Object object) {
        // The argument must be an AnnotationEventArgs or the cast throws ClassCastException; the
        // annotation is then shared by reference, not copied.
        super.assignFrom((AnnotationEventArgs)object);
        this.annotationObject = ((AnnotationEventArgs)object).annotationObject;
        return this;
    }

    public static Assembly GetAssembly() { return new PelvoRix_WinForms_Annotation();}
}
