/*
 * Base for the annotation list wrappers, holding the internal list in netList. Indexed access,
 * add, insert, remove, contains, indexOf, copyTo and hit testing are all forwarded to that list.
 * Each AnnotationObject argument goes through AnnotationObject.Resolver to its internal form, and
 * each returned item comes back through the same resolver. Resolver picks the AnnotationList or
 * SelectionList resolver by runtime type, and HitTest_Point_Enum_r packs a point and a HitFlag
 * into the internal hit-test arguments.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.TypeRegistry;

public abstract class AnnotationListBase
{
	// Maps between the API list wrappers and the internal lists
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AnnotationListBase.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.class);
		}

		/**
		 * AnnotationList is tested before SelectionList, and any other subclass is rejected with
		 * IllegalArgumentException, so a new list type needs its own branch here and in
		 * getAPIObject.
		 */
		public static java.lang.Object getNETObject(java.lang.Object apiObject)
		{
			if ( apiObject == null )
			{
				return null;
			}
			else if ( apiObject instanceof AnnotationList )
			{
				return AnnotationList.Resolver.getNETObject(apiObject);
			}
			else if ( apiObject instanceof SelectionList )
			{
				return SelectionList.Resolver.getNETObject(apiObject);
			}
			else
			{
				throw new java.lang.IllegalArgumentException();
			}
		}

		/**
		 * Dispatches on the internal runtime type, so the wrapper kind returned matches the
		 * internal list kind; null gives null.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object netObject)
		{
			if ( netObject == null )
			{
				return null;
			}
			else if ( netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationList )
			{
				return AnnotationList.Resolver.getAPIObject(netObject);
			}
			else if ( netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.SelectionList )
			{
				return SelectionList.Resolver.getAPIObject(netObject);
			}
			else
			{
				throw new java.lang.IllegalArgumentException();
			}
		}
	}

	// Arguments of a hit test at a point
	public static class HitTest_Point_Enum_r
	{
		/**
		 * The AWT point is converted with PointF.fromAwtPoint, and the flag is passed as its
		 * underlying value wrapped in an Underlying object.
		 */
		public HitTest_Point_Enum_r(
			java.awt.Point point, 
			HitFlag hitFlag
			)
		{
			this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestArgs(PointF.fromAwtPoint(point), new com.belnevo.pelvorix.server.internal.Annotation.HitFlag.Underlying(HitFlag.getUnderlyingValue(hitFlag))));
		}

		public HitTest_Point_Enum_r(
			com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestArgs netObject
			)
		{
			this.netHitTest = netObject;
		}

		/**
		 * The Resolver hands out this field directly, so a hit test uses exactly the arguments
		 * built in the constructor.
		 */
		protected com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestArgs netHitTest = (com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestArgs)null;

		public static class Resolver
		{
			public static void init()
			{
				TypeRegistry.register(HitTest_Point_Enum_r.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestArgs.class);
			}

			public static java.lang.Object getNETObject(java.lang.Object apiObject)
			{
				if ( apiObject == null )
				{
					return null;
				}
				else if ( apiObject instanceof HitTest_Point_Enum_r )
				{
					return ((HitTest_Point_Enum_r)apiObject).netHitTest;
				}
				else
				{
					throw new java.lang.IllegalArgumentException();
				}
			}

			public static java.lang.Object getAPIObject(java.lang.Object netObject)
			{
				if ( netObject == null )
				{
					return null;
				}
				else if ( netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestArgs )
				{
					return new HitTest_Point_Enum_r((com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestArgs)netObject);
				}
				else
				{
					throw new java.lang.IllegalArgumentException();
				}
			}
		}

		/**
		 * Registers the argument type pair when HitTest_Point_Enum_r is first initialized,
		 * separately from the outer class's registration.
		 */
		static
		{
			Resolver.init();
		}

	}

	public AnnotationObject get(
		int index
		)
	{
		// No range check is made here; the index is boxed and converted to Int32 for
		// getItemAnnotationObject.
		return (AnnotationObject)AnnotationObject.Resolver.getAPIObject(this.netList.getItemAnnotationObject(Int32.fromInteger(java.lang.Integer.valueOf(index))));
	}

	public void add(
		AnnotationObject item
		)
	{
		this.netList.Add((com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject)AnnotationObject.Resolver.getNETObject(item));
	}

	public void insert(
		int index, 
		AnnotationObject item
		)
	{
		this.netList.Insert(Int32.fromInteger(java.lang.Integer.valueOf(index)), (com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject)AnnotationObject.Resolver.getNETObject(item));
	}

	public void remove(
		AnnotationObject item
		)
	{
		this.netList.Remove((com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject)AnnotationObject.Resolver.getNETObject(item));
	}

	public boolean contains(
		AnnotationObject item
		)
	{
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.netList.Contains((com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject)AnnotationObject.Resolver.getNETObject(item)));
	}

	/**
	 * Every slot of the caller's array is converted into a temporary internal array of the same
	 * length, not only the slots from arrayIndex on. The internal CopyTo fills it from arrayIndex,
	 * and then only slots from arrayIndex to the end are converted back. For a five-slot array,
	 * arrayIndex 2 and two items, slots 0 and 1 keep their original objects, and slots 2 and 3
	 * receive the list items. Slot 4 is replaced by a conversion of its own earlier content.
	 */
	public void copyTo(
		AnnotationObject[] array, 
		int arrayIndex
		)
	{
		com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject[] result = new com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject[array.length];
		for ( Int32 i = new Int32(0); Int32.lt(i, new Int32(array.length)).mValue; Int32.increment(i) )
		{
			result[i.mValue] = (com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject)AnnotationObject.Resolver.getNETObject(array[i.mValue]);
		}

		this.netList.CopyTo(result, Int32.fromInteger(java.lang.Integer.valueOf(arrayIndex)));

		for ( Int32 i = new Int32(arrayIndex); Int32.lt(i, new Int32(array.length)).mValue; Int32.increment(i) )
		{
			array[i.mValue] = (AnnotationObject)AnnotationObject.Resolver.getAPIObject(result[i.mValue]);
		}
	}

	public int indexOf(
		AnnotationObject item
		)
	{
		return Int32.toJavaInt(this.netList.IndexOf((com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject)AnnotationObject.Resolver.getNETObject(item)));
	}

	/**
	 * A null hitTest resolves to null and is handed to the internal HitTest as such.
	 */
	public AnnotationObject hitTest(
		HitTest_Point_Enum_r hitTest
		)
	{
		return (AnnotationObject)AnnotationObject.Resolver.getAPIObject(this.netList.HitTest((com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestArgs)HitTest_Point_Enum_r.Resolver.getNETObject(hitTest)));
	}

	/**
	 * Shared with the subclasses, which cast it to their own internal list type; if the
	 * constructor receives null, every forwarding method fails with NullPointerException.
	 */
	protected com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase netList = (com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase)null;
	public AnnotationListBase(
		com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase netObject
		)
	{
		this.netList = netObject;
	}

	/**
	 * Runs the base registration when this class is initialized, which Java does before any
	 * subclass's own static block.
	 */
	static
	{
		Resolver.init();
	}

	public java.lang.String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(this.netList.ToString());
	}

	public boolean equals(
		java.lang.Object obj
		)
	{
		// Any two list wrappers, including an AnnotationList and a SelectionList, are compared
		// through the internal Equals; a null or non-list argument gives false.
		AnnotationListBase objTyped = obj instanceof AnnotationListBase ? (AnnotationListBase)obj : (AnnotationListBase)null;

		if ( objTyped == null )
		{
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		else
		{
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.netList.Equals(objTyped.netList));
		}
	}

}
