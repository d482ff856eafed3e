/*
 * Carries the annotation that an annotation event concerns; AnnotationEventHandler declares this
 * type as the second parameter of the methods it binds.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AnnotationEventArgs  extends EventArgs
{
 public AnnotationObject getAnnotation()  {return this.annotation; }

 private AnnotationObject  annotation = (AnnotationObject)null;

 public AnnotationEventArgs(AnnotationObject annotation)
 {
  super();
  this.annotation = annotation;
 }

 @Override
 public Object b(Object source)
 {
  // The base state is copied first, and then the source's annotation reference is shared, not
  // duplicated.
  super.b((AnnotationEventArgs)source);
  this.annotation = ((AnnotationEventArgs)source).annotation;
  return this;
 }

 public static Assembly GetAssembly()  { return new PelvoRix_WebForms_Annotation(); }

}
