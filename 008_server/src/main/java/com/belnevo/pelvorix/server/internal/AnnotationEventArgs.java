/*
 * Event payload that carries one annotation object to event handlers. The annotation is set at
 * construction and read through getAnnotation, and only assign replaces it, copying another
 * instance's base state and annotation reference.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AnnotationEventArgs extends EventArgs {
   private AnnotationBase annotation = null;
	public AnnotationEventArgs(AnnotationBase annotation) {
		this.annotation = annotation;
	}	
	public AnnotationBase getAnnotation() {
		return this.annotation;
	}
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value) {
	   super.assign((AnnotationEventArgs)value);
	   this.annotation = ((AnnotationEventArgs)value).annotation;
	   return this;
	}
	/**
	 * Builds and returns a new annotation assembly descriptor on each call.
	 */
	public static Assembly GetAssembly() {
		return (Assembly)new PelvoRix_WebForms_Annotation();
	}
}
