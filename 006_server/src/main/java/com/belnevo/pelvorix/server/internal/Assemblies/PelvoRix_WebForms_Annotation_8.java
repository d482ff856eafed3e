/*
 * Describes one assembly to the reflection layer. The constructor fills in its display name and
 * file version, and two methods hand back the names of all types it holds and of the public ones.
 * StdAttr.Underlying.GetAssembly and TrackPopMenuEnum.Underlying.GetAssembly each build a new
 * instance on every call, so callers share no instance, and every instance carries the same fixed
 * data. Nothing changes after construction.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Sets only inherited fields (fullName, fileVersion); the name lists are not stored but built by
 * the two protected methods.
 */
public class PelvoRix_WebForms_Annotation_8 extends Assembly
{
	
	/**
	 * Takes no arguments, so GetAssembly can create it directly; both fields are set here, before
	 * any caller can read them.
	 */
	public PelvoRix_WebForms_Annotation_8 ()
	{
		// The string follows the .NET assembly display-name form: the simple name, then
		// comma-separated Version, Culture and PublicKeyToken parts. The file version on the next
		// line is kept separately and differs from the Version part.
		fullName = "PelvoRix.WebForms.Annotation.8, Version=8.0.5422.27518, Culture=neutral, PublicKeyToken=a1878e2052c08dce"; 
		fileVersion = "8.0.5290.22850"; 
	}
	
	/**
	 * Names the types of this assembly in dotted namespace form, with a plus sign between an outer
	 * type and its nested type, as in AnnotationObject+PropertyIndex.
	 */
	protected String[] getTypeNames ()
	{
		// A new array is built on every call, so a caller that changes the returned array does not
		// change what later calls see.
		return new String[]
		{
			"BelneVo.WebForms.Internal.GenerateClassCodeAttribute",
			"BelneVo.WebForms.Internal.ManagedPropertyAttribute",
			"System.Runtime.CompilerServices.ExtensionAttribute",
			"PelvoRix.Designer.LinkedExtensionDesigner",
			"PelvoRix.Designer.LinkedExtensionDesigner+WinForms",
			"PelvoRix.Designer.LinkedExtensionDesigner+WebForms",
			"PelvoRix.WebForms.Annotation.AnnotationObject",
			"PelvoRix.WebForms.Annotation.AnnotationObject+PropertyIndex",
			"PelvoRix.WebForms.Annotation.AttachInfo",
			"PelvoRix.WebForms.Annotation.AttachInfo+PropertyIndex",
			"PelvoRix.WebForms.Annotation.PaintGosEnum",
			"PelvoRix.WebForms.Annotation.ObjType",
			"PelvoRix.WebForms.Annotation.AttachMode",
			"PelvoRix.WebForms.Annotation.EnableAttrEnum",
			"PelvoRix.WebForms.Annotation.CursorsEnum",
			"PelvoRix.WebForms.Annotation.StdAttr",
			"PelvoRix.WebForms.Annotation.AnnObjCustCmd",
			"PelvoRix.WebForms.Annotation.AnnotateCommand",
			"PelvoRix.WebForms.Annotation.HitFlag",
			"PelvoRix.WebForms.Annotation.TrackPopMenuEnum",
			"PelvoRix.WebForms.Annotation.AnnImageMode",
			"PelvoRix.WebForms.Annotation.Macros",
			"PelvoRix.WebForms.Annotation.AnnotationListBase",
			"PelvoRix.WebForms.Annotation.AnnotationList",
			"PelvoRix.WebForms.Annotation.AnnotationList+PropertyIndex",
			"PelvoRix.WebForms.Annotation.ClipboardSelectionHolder",
			"PelvoRix.WebForms.Annotation.AnnotationGroup",
			"PelvoRix.WebForms.Annotation.AnnotationGroup+PropertyIndex",
			"PelvoRix.WebForms.Annotation.AnnotationRectangle",
			"PelvoRix.WebForms.Annotation.AnnotationCircle",
			"PelvoRix.WebForms.Annotation.AnnotationText",
			"PelvoRix.WebForms.Annotation.AnnotationText+PropertyIndex",
			"PelvoRix.WebForms.Annotation.BalloonTailCorner",
			"PelvoRix.WebForms.Annotation.AnnotationBalloon",
			"PelvoRix.WebForms.Annotation.AnnotationBalloon+Arch",
			"PelvoRix.WebForms.Annotation.AnnotationBalloon+PropertyIndex",
			"PelvoRix.WebForms.Annotation.AnnotationArrow",
			"PelvoRix.WebForms.Annotation.AnnotationArrow+PropertyIndex",
			"PelvoRix.WebForms.Annotation.AnnotationArc",
			"PelvoRix.WebForms.Annotation.AnnotationPolygon",
			"PelvoRix.WebForms.Annotation.AnnotationPolygon+PropertyIndex",
			"PelvoRix.WebForms.Annotation.AnnotationPicture",
			"PelvoRix.WebForms.Annotation.AnnotationPicture+PropertyIndex",
			"PelvoRix.WebForms.Annotation.SerializableArrowCap",
			"PelvoRix.WebForms.Annotation.SelectionList",
			"PelvoRix.WebForms.Annotation.Annotations",
			"PelvoRix.WebForms.Annotation.Annotations+PropertyIndex",
			"PelvoRix.WebForms.Annotation.AnnotationEventHandler",
			"PelvoRix.WebForms.Annotation.AnnotationEventArgs",
			"PelvoRix.WebForms.Annotation.AnnotationCommandEventHandler",
			"PelvoRix.WebForms.Annotation.AnnotationCommandEventArgs",
			"PelvoRix.WebForms.Annotation.CommandsUI",
			"PelvoRix.WebForms.Annotation.CommandsUI+PropertyIndex",
			"PelvoRix.WebForms.Annotation.AnnCommandID",
			"<PrivateImplementationDetails>{2D1B0E2A-F865-4424-A72D-977E396A8FAC}",
			"<PrivateImplementationDetails>{2D1B0E2A-F865-4424-A72D-977E396A8FAC}+__StaticArrayInitTypeSize=28",
			"<PrivateImplementationDetails>{2D1B0E2A-F865-4424-A72D-977E396A8FAC}+__StaticArrayInitTypeSize=92",
		};
	}
	
	/**
	 * Returns the public subset. Every name here also appears in getTypeNames, while entries such
	 * as the PropertyIndex nested types, TrackPopMenuEnum and the attribute types are left out.
	 */
	protected String[] getPublicTypeNames ()
	{
		// Like getTypeNames, this builds a fresh array each time; the comma after the last entry
		// is allowed in a Java array initializer and adds no element.
		return new String[]
		{
			"PelvoRix.Designer.LinkedExtensionDesigner",
			"PelvoRix.Designer.LinkedExtensionDesigner+WinForms",
			"PelvoRix.Designer.LinkedExtensionDesigner+WebForms",
			"PelvoRix.WebForms.Annotation.AnnotationObject",
			"PelvoRix.WebForms.Annotation.ObjType",
			"PelvoRix.WebForms.Annotation.AttachMode",
			"PelvoRix.WebForms.Annotation.StdAttr",
			"PelvoRix.WebForms.Annotation.AnnObjCustCmd",
			"PelvoRix.WebForms.Annotation.HitFlag",
			"PelvoRix.WebForms.Annotation.AnnImageMode",
			"PelvoRix.WebForms.Annotation.AnnotationListBase",
			"PelvoRix.WebForms.Annotation.AnnotationList",
			"PelvoRix.WebForms.Annotation.AnnotationGroup",
			"PelvoRix.WebForms.Annotation.AnnotationRectangle",
			"PelvoRix.WebForms.Annotation.AnnotationCircle",
			"PelvoRix.WebForms.Annotation.AnnotationText",
			"PelvoRix.WebForms.Annotation.BalloonTailCorner",
			"PelvoRix.WebForms.Annotation.AnnotationBalloon",
			"PelvoRix.WebForms.Annotation.AnnotationArrow",
			"PelvoRix.WebForms.Annotation.AnnotationArc",
			"PelvoRix.WebForms.Annotation.AnnotationPolygon",
			"PelvoRix.WebForms.Annotation.AnnotationPicture",
			"PelvoRix.WebForms.Annotation.SerializableArrowCap",
			"PelvoRix.WebForms.Annotation.SelectionList",
			"PelvoRix.WebForms.Annotation.Annotations",
			"PelvoRix.WebForms.Annotation.AnnotationEventHandler",
			"PelvoRix.WebForms.Annotation.AnnotationEventArgs",
			"PelvoRix.WebForms.Annotation.AnnotationCommandEventHandler",
			"PelvoRix.WebForms.Annotation.AnnotationCommandEventArgs",
			"PelvoRix.WebForms.Annotation.AnnCommandID",
		};
	}
}
