/*
 * Carries one annotation as the payload of an event, which getElement returns. _shallowCopyFrom
 * copies the base event data first and then the element reference, so the copy points at the same
 * annotation.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class  ElementEventArgs
		extends EventArgs
{

	/**
	 * The argument is stored as given, with no null check, so getElement can return null.
	 */
	public ElementEventArgs(AnnotationBase annotationBase)
	{
		element = null;
		element = annotationBase;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
	{
		super._shallowCopyFrom((ElementEventArgs)paramObject);
		element = ((ElementEventArgs)paramObject).element;
		return this;
	}

	public AnnotationBase getElement()
	{
		return element;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation_8();
	}

	private AnnotationBase element;
}
