/*
 * Holds one layout pass's working values as a value type: a canvas, four rectangles, two axis
 * elements, chart style settings and a style code. copyFrom copies the rectangles and settings
 * into this instance's own objects but shares the canvas and axis references. Equality and hashing
 * cover every field, so two states match only if their bounds, axes, settings and style all match.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.PaintBar;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.StructBase;

public final class LayoutState extends StructBase
{
	public Canvas painter = null;
	public Rectangle bounds = new Rectangle();
	public Rectangle contentBounds = new Rectangle();
	public Rectangle axisBounds = new Rectangle();
	public Rectangle margins = new Rectangle();
	public LayoutElement2 primaryAxis = null;
	public LayoutElement2 secondaryAxis = null;
	public ChartStyle settings = new ChartStyle();
	public int style = 0;

	public LayoutState()
		{
			super();

			// init is called here, so it runs for every new instance, including each one made by
			// createArray.
			init();
		}

	@Override
	public Object copyFrom( Object obj )
		{
			super.copyFrom( ( LayoutState ) obj );
			painter = ( ( LayoutState ) obj ).painter;
			// Rectangles and settings are copied into the objects this state already holds, so the
			// source's objects are not aliased. The canvas and axes, by contrast, are shared by
			// reference.
			bounds.assign( ( ( LayoutState ) obj ).bounds );
			contentBounds.assign( ( ( LayoutState ) obj ).contentBounds );
			axisBounds.assign( ( ( LayoutState ) obj ).axisBounds );
			margins.assign( ( ( LayoutState ) obj ).margins );
			primaryAxis = ( ( LayoutState ) obj ).primaryAxis;
			secondaryAxis = ( ( LayoutState ) obj ).secondaryAxis;
			settings.assignFrom( ( ( LayoutState ) obj ).settings );
			style = ( ( LayoutState ) obj ).style;
			return this;
		}

	@Override
	public void setToDefault()
		{
			super.setToDefault();
			// Restores defaults by way of reset, after the base class has done its own reset.
			reset();
		}

	public void reset()
		{
			// Replaces the rectangles and settings with new empty objects instead of clearing
			// them, so any caller still holding the old objects keeps their values. The painter,
			// both axes and style are left as they are.
			bounds = new Rectangle();
			contentBounds = new Rectangle();
			axisBounds = new Rectangle();
			margins = new Rectangle();
			settings = new ChartStyle();
		}

	public LayoutState assignFrom( LayoutState state )
		{
			return ( LayoutState ) copyFrom( ( Object ) state );
		}

	public LayoutState cloneState()
		{
			// Makes the copy through memberwiseClone instead of copyFrom; cloneValue returns this
			// same result.
			return ( LayoutState ) memberwiseClone();
		}

	public static LayoutState[] createArray( int n )
		{
			// Every slot is filled with a new instance, so no element is null; a negative n throws
			// NegativeArraySizeException.
			LayoutState[] result = new LayoutState[ n ];
			for( int n1 = 0; n1 < n; n1++ )
				result[ n1 ] = new LayoutState();

			return result;
		}

	/**
	 * Null and non-LayoutState objects are unequal. Reference fields count as equal when both are
	 * null, and otherwise are compared with isEqual.
	 */
	protected boolean valueEquals( Object obj )
		{
			if( obj == null )
				return false;

			if( !( obj instanceof LayoutState ) )
				return false;

			if( painter == null ? ( ( LayoutState ) obj ).painter != null : !( ( Object ) painter ).isEqual( ( Object ) ( ( LayoutState ) obj ).painter ) )
				return false;

			if( !bounds.isEqual( ( ( LayoutState ) obj ).bounds.toRect() ) )
				return false;

			if( !contentBounds.isEqual( ( ( LayoutState ) obj ).contentBounds.toRect() ) )
				return false;

			if( !axisBounds.isEqual( ( ( LayoutState ) obj ).axisBounds.toRect() ) )
				return false;

			if( !margins.isEqual( ( ( LayoutState ) obj ).margins.toRect() ) )
				return false;

			if( primaryAxis == null ? ( ( LayoutState ) obj ).primaryAxis != null : !( ( Object ) primaryAxis ).isEqual( ( Object ) ( ( LayoutState ) obj ).primaryAxis ) )
				return false;

			if( secondaryAxis == null ? ( ( LayoutState ) obj ).secondaryAxis != null : !( ( Object ) secondaryAxis ).isEqual( ( Object ) ( ( LayoutState ) obj ).secondaryAxis ) )
				return false;

			// Settings are compared against a duplicate of the other state's settings, not against
			// its own instance.
			if( !settings.isEqual( ( ( LayoutState ) obj ).settings.duplicate() ) )
				return false;

			if( style != ( ( LayoutState ) obj ).style )
				return false;

			return true;
		}

	protected int computeHash()
		{
			// The hash is a plain sum of the field hashes, wrapping on int overflow; null
			// reference fields add 0. The style code goes through PaintBar.Underlying.fromValue
			// before it is hashed.
			return 0
					+ ( painter == null ? 0 : ( ( Object ) painter ).GetHashCode() )
					+ bounds.hashCode()
					+ contentBounds.hashCode()
					+ axisBounds.hashCode()
					+ margins.hashCode()
					+ ( primaryAxis == null ? 0 : ( ( Object ) primaryAxis ).GetHashCode() )
					+ ( secondaryAxis == null ? 0 : ( ( Object ) secondaryAxis ).GetHashCode() )
					+ settings.hashCode()
					+ PaintBar.Underlying.fromValue( style ).hashCode();
		}

	public void init()
		{
		}

	public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}

	public StructBase cloneValue()
		{
			return cloneState();
		}

}
