/*
 * Keeps the point data of a graphics path. setSource takes the path's clone, flattens it when
 * tolerance is nonzero, and stores its point types, points, fill style and a closed flag, which
 * the getters then expose. The fields are public and can also be set directly. copyFrom shares the
 * other instance's path and arrays but assigns its style into this instance's own style object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.PointF;

public final class PathGeometry extends com.belnevo.sfxnet.System.Object
{
	public com.belnevo.sfxnet.internal.GraphicsPath source = null;
	public PointF[] segments = null;
	public com.belnevo.sfxnet.internal.FillMode.Underlying style = new com.belnevo.sfxnet.internal.FillMode.Underlying();
	public float tolerance = 0;
	public boolean closed = false;
	/**
	 * Point types of the path, kept at the same index as the matching entry in segments.
	 */
	public short[] indices = null;

	/**
	 * A tolerance of 0 makes setSource keep the path's curves without flattening them.
	 */
	public PathGeometry( float tolerance )
	{
		this.tolerance = tolerance;
	}

	public PathGeometry( com.belnevo.sfxnet.internal.GraphicsPath source, float tolerance )
	{
		this( tolerance );
		setSource( source );
	}

	public PointF[] getSegments()
	{
		return segments;
	}

	public short[] getIndices()
	{
		return indices;
	}

	public boolean isClosed()
	{
		return closed;
	}

	public void setSource( com.belnevo.sfxnet.internal.GraphicsPath value )
	{
		if ( value == null )
		{
			// A null source clears only the path and the points; indices, style and closed keep
			// the values from the previous path.
			source = null;
			segments = null;
		}
		else
		{
			// flatten runs on the object returned by clonePath, not on value itself.
			source = ( com.belnevo.sfxnet.internal.GraphicsPath )value.clonePath();

			if ( tolerance != 0 )
				source.flatten( new com.belnevo.sfxnet.internal.Matrix(), tolerance );

			indices = source.getTypes();
			segments = source.getPathPoints();
			style.assign( source.getStyle() );

			// the type of the last point tells whether the path is closed
			short end = source.getTypes()[ segments.length - 1 ];
			// The path counts as closed when the last point's type is 131, or 129 with more than
			// two points. For example, three points ending in 129 are closed, but two are not. A
			// path with no points has no last type to read, so setSource needs at least one point.
			closed = ( end == 129 && segments.length > 2 ) || ( end == 131 );
		}
	}

	public com.belnevo.sfxnet.internal.FillMode.Underlying getStyle()
	{
		return style;
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object obj )
	{
		super.copyFrom( ( PathGeometry )obj );

		source = ( ( PathGeometry )obj ).source;
		segments = ( ( PathGeometry )obj ).segments;
		style.assign( ( ( PathGeometry )obj ).style );
		tolerance = ( ( PathGeometry )obj ).tolerance;
		closed = ( ( PathGeometry )obj ).closed;
		indices = ( ( PathGeometry )obj ).indices;

		return this;
	}

	@Override
	public void initFields()
	{
		super.initFields();

		// Gives the instance a new style object in place of the one created by the field
		// initializer.
		resetStyle();
	}

	public void resetStyle()
	{
		style = new com.belnevo.sfxnet.internal.FillMode.Underlying();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Writer_Flash();
	}
}
