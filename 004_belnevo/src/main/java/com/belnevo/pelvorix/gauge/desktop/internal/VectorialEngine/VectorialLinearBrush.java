/*
 * Models a linear gradient brush defined by a start and an end point. parseContent reads the
 * points from XML attributes, applies any transform and rounds them, syncBaseProperties persists
 * them as Start and End, and createBrush turns them into a LinearGradientBrush. Before the brush
 * is built, fillSamples stretches the gradient axis so it covers the bounding box of the target
 * shape: horizontal and vertical axes are pushed out to the box edges, and slanted ones are
 * extended by projecting the box corners onto the line. The private LinearEquation and
 * ProjectedPoint types hold that line and the signed positions along it, which are sorted to pick
 * the two ends.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.PointFState;
import com.belnevo.pelvorix.gauge.desktop.internal.ImageTypeSerializer;
import com.belnevo.pelvorix.gauge.desktop.internal.ShapeBoundsEntry;
import com.belnevo.pelvorix.gauge.desktop.internal.ElementScope;
import com.belnevo.pelvorix.gauge.desktop.internal.Palette;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.XmlParseException;
import com.belnevo.sfxnet.internal.WrapMode;
import com.belnevo.sfxnet.internal.TransformState;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.XmlReader;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ColorBlend;
import com.belnevo.sfxnet.internal.EmptyImageException;
import com.belnevo.sfxnet.internal.LinearGradientBrush;

public final class VectorialLinearBrush extends VectorialBrush implements java.io.Serializable
{
	private PointF m_start_Renamed = new PointF();
	private PointF m_end_Renamed = new PointF();

	private static final long serialVersionUID = 898281509;

	/**
	 * Returns the live field, so a caller that changes the point changes the brush; reset swaps in
	 * new instances, which detaches references handed out earlier.
	 */
	@Override
	public PointF getStartPoint()
	{
		return this.m_start_Renamed;
	}

	@Override
	public PointF getEndPoint()
	{
		return this.m_end_Renamed;
	}

	/**
	 * Syncs the base properties first, then Start, then End; whatever point the serializer leaves
	 * in each entry is assigned back into the field.
	 */
	@Override
	protected void syncBaseProperties( Boolean isSave, ObjectSerializer visitor )
	{
		super.syncBaseProperties( isSave.copy(), visitor );
		PointFState.PointArgs entry = new PointFState.PointArgs( isSave, visitor, this.m_start_Renamed, new String( "Start" ) );
		PointFState.serializePoint( entry );
		this.m_start_Renamed.assign( entry.point );
		entry = new PointFState.PointArgs( isSave, visitor, this.m_end_Renamed, new String( "End" ) );
		PointFState.serializePoint( entry );
		this.m_end_Renamed.assign( entry.point );
	}

	/**
	 * Sets sample.start and sample.end to the gradient axis to use for the shape's bounding box
	 * and returns true. It returns false when neither brush point lies inside the box, and the
	 * samples then still equal the brush's own points because those are assigned first.
	 */
	@Override
	public Boolean fillSamples( VectorialBrush.SampleState sample )
	{
		sample.start.assign( getStartPoint() );
		sample.end.assign( getEndPoint() );
		RectangleConverter rectan = sample.bounds.getShape().getBounds();

		Boolean startResolved = rectan.contains( getStartPoint().copy() ).copy();
		Boolean endResolved = rectan.contains( getEndPoint().copy() ).copy();
		if ( ( Boolean.not( startResolved ).mValue ) && ( Boolean.not( endResolved ).mValue ) )
		{
			return new Boolean( false );
		}
		// Horizontal axis: an endpoint inside the box moves to the left or right edge at its own
		// Y, on the side away from the other point, while an endpoint outside keeps its value. For
		// example, start (5,3) and end (8,3) in a box spanning x=0..20 become (0,3) and (20,3).
		if ( Single.equal( getStartPoint().getY(), getEndPoint().getY() ).mValue )
		{
			PointF vstart = new PointF( rectan.getX().copy(), getStartPoint().getY().copy() );
			PointF vend = new PointF( Single.add( rectan.getX(), rectan.getWidth() ).copy(), getEndPoint().getY().copy() );
			if ( startResolved.mValue )
			{
				sample.start.assign( Single.lessThan( getStartPoint().getX(), getEndPoint().getX() ).mValue ? vstart : vend );
			}
			if ( endResolved.mValue )
			{
				sample.end.assign( Single.lessThan( getStartPoint().getX(), getEndPoint().getX() ).mValue ? vend : vstart );
			}
		}
		else if ( Single.equal( getStartPoint().getX(), getEndPoint().getX() ).mValue )
		{
			// Vertical axis: the same rule applies along Y, using the top and bottom edges at each
			// point's own X.
			PointF hstart = new PointF( getStartPoint().getX().copy(), rectan.getY().copy() );
			PointF hend = new PointF( getEndPoint().getX().copy(), Single.add( rectan.getY(), rectan.getHeight() ).copy() );
			if ( startResolved.mValue )
			{
				sample.start.assign( Single.lessThan( getStartPoint().getY(), getEndPoint().getY() ).mValue ? hstart : hend );
			}
			if ( endResolved.mValue )
			{
				sample.end.assign( Single.lessThan( getStartPoint().getY(), getEndPoint().getY() ).mValue ? hend : hstart );
			}
		}
		else
		{
			// The two earlier branches rule out equal Y and equal X, so the slope m is finite and
			// nonzero, and the -1/m below is defined. The main line is y = m*x + q, with q taken
			// from the end point.
			Single m = Single.divide( Single.subtract( getEndPoint().getY(), getStartPoint().getY() ), Single.subtract( getEndPoint().getX(), getStartPoint().getX() ) ).copy();
			Single q = Single.subtract( getEndPoint().getY(), Single.multiply( m, getEndPoint().getX() ) ).copy();
			LinearEquation mainEqu = new VectorialLinearBrush.LinearEquation( m.copy(), q.copy() );

			PointF[] corners = new PointF[ 4 ];
			corners[ 0 ] = rectan.getLocation();
			corners[ 1 ] = new PointF( Single.add( rectan.getX(), rectan.getWidth() ).copy(), rectan.getY().copy() );
			corners[ 2 ] = new PointF( Single.add( rectan.getX(), rectan.getWidth() ).copy(), Single.add( rectan.getY(), rectan.getHeight() ).copy() );
			corners[ 3 ] = new PointF( rectan.getX().copy(), Single.add( rectan.getY(), rectan.getHeight() ).copy() );
			ArrayList projLst = new ArrayList();
			VectorialLinearBrush.ProjectedPoint pproj;
			for ( PointF point : corners )
			{
				// For each corner, the perpendicular through it has slope -1/m, and intersecting
				// it with the main line at x = (q1 - q)/(m - m1) gives the corner's projection
				// onto the axis.
				Single m1 = Single.divide( Single.fromInt32( Int32.negate( new Int32( 1 ) ) ), m ).copy();
				Single q1 = Single.subtract( point.getY(), Single.multiply( m1, point.getX() ) ).copy();
				LinearEquation projLine = new VectorialLinearBrush.LinearEquation( m1.copy(), q1.copy() );

				Single x = Single.divide( Single.subtract( q1, q ), Single.subtract( m, m1 ) ).copy();
				Single y = Single.add( Single.multiply( x, m ), q ).copy();

				PointF pprojCandidate = new PointF( x.copy(), y.copy() );
				PointF corner = ImageTypeSerializer.roundPoint( point.copy() ).copy();

				pprojCandidate.assign( ImageTypeSerializer.roundPoint( pprojCandidate.copy() ) );
				// After rounding, a projection is kept only if it coincides with its corner,
				// meaning the corner lies on the line, or if it falls outside the box. Example:
				// for a 0..20 square box with start (5,5) and end (10,10), m = 1 and q = 0.
				// Corners (0,0) and (20,20) project onto themselves and are kept, while (20,0) and
				// (0,20) both project to (10,10), inside the box, and are dropped.
				if ( ( PointF.equal( pprojCandidate.copy(), corner.copy() ).mValue ) || ( Boolean.not( rectan.contains( pprojCandidate.copy() ) ).mValue ) )
				{
					pproj = new VectorialLinearBrush.ProjectedPoint( pprojCandidate.copy(), mainEqu );
					projLst.add( pproj );
				}
			}
			pproj = new VectorialLinearBrush.ProjectedPoint( getStartPoint().copy(), mainEqu );
			VectorialLinearBrush.ProjectedPoint pprojEnd = new VectorialLinearBrush.ProjectedPoint( getEndPoint().copy(), mainEqu );
			// The start and end projections are always added, so the list has at least two
			// entries, and sorting by signed distance puts the extreme points at both ends. In the
			// example the list sorts to (0,0), (5,5), (10,10), (20,20), so the samples become
			// (0,0) and (20,20).
			projLst.add( pproj );
			projLst.add( pprojEnd );
			projLst.sort();
			VectorialLinearBrush.ProjectedPoint pMin = (VectorialLinearBrush.ProjectedPoint) projLst.getItemObject( new Int32( 0 ) );
			VectorialLinearBrush.ProjectedPoint pMax = (VectorialLinearBrush.ProjectedPoint) projLst.getItemObject( Int32.subtract( projLst.getCount(), new Int32( 1 ) ).copy() );

			sample.start.assign( pMin.getPoint() );
			sample.end.assign( pMax.getPoint() );
			// Sorting loses direction, so the pair is swapped when the start lies farther along
			// the line than the end; this keeps the gradient running from the start side. In the
			// example 7.07 is less than 14.14, so there is no swap.
			if ( Single.greaterThan( pproj.getDistance(), pprojEnd.getDistance() ).mValue )
			{
				ImageTypeSerializer.SwapArgs temp = new ImageTypeSerializer.SwapArgs( sample.start, sample.end );
				ImageTypeSerializer.swap( temp );
				sample.start.assign( temp.first );
				sample.end.assign( temp.second );
			}
		}
		return new Boolean( true );
	}

	@Override
	public Brush createBrush( ShapeBoundsEntry reference, Byte noBrushOpacity, Palette context, TraceSink sink )
	{
		PointF start = new PointF();
		PointF end = new PointF();
		VectorialBrush.SampleState state = new VectorialBrush.SampleState( reference, start, end );
		// The result is not used: on false the state still holds the unclipped brush points, which
		// then define the gradient.
		Boolean success = fillSamples( state );
		success.copy();
		start.assign( state.start );
		end.assign( state.end );

		ColorBlend interpolation = computeStops( reference, noBrushOpacity.copy(), context );

		LinearGradientBrush linear = (LinearGradientBrush) null;
		try
		{
			// The blend's first and last colors become the brush's end colors, and
			// setInterpolationColors then applies the full blend. TileFlipXY mirrors the gradient
			// beyond the two sample points.
			linear = new LinearGradientBrush( new com.belnevo.sfxnet.System.Drawing.PointF( start.getX().mValue, start.getY().mValue ), new com.belnevo.sfxnet.System.Drawing.PointF( end.getX().mValue, end.getY().mValue ), interpolation.getColors()[ 0 ].copy(), interpolation.getColors()[ Int32.subtract( new Int32( interpolation.getColors().length ), new Int32( 1 ) ).mValue ].copy() );
			linear.setInterpolationColors( interpolation );
			linear.setWrapMode( WrapMode.TileFlipXY.mUnderlyingValue );
			return linear;
		}
		catch ( XmlParseException exc )
		{
			// An XmlParseException raised while building the brush is rethrown as
			// EmptyImageException, carrying this brush's id.
			throw new EmptyImageException( String.concat( new String( "Error during the creation of the linear brush. Id: " ), getId() ), exc );
		}
	}

	@Override
	public void parseContent( XmlReader xLS, ElementScope parentEntry )
	{
		// Both points start empty, so a coordinate attribute that is absent keeps the empty
		// point's value. With no attributes at all, the method returns before the reader is
		// advanced or the stops are read.
		this.m_end_Renamed.assign( PointF.EMPTY );
		this.m_start_Renamed.assign( this.m_end_Renamed );
		if ( Boolean.not( xLS.moveToFirstAttribute() ).mValue )
		{
			return;
		}
		String key;
		String value;
		do
		{
			key = xLS.getName();
			value = xLS.getValue();
			// attribute names x1, x2, y1 and y2, matched by hash code
			switch ( key.hashCode() )
			{
			case 3769:
				this.m_start_Renamed.setX( Single.parse( value ) );
				break;
			case 3770:
				this.m_end_Renamed.setX( Single.parse( value ) );
				break;
			case 3800:
				this.m_start_Renamed.setY( Single.parse( value ) );
				break;
			case 3801:
				this.m_end_Renamed.setY( Single.parse( value ) );
				break;
			default:
				// Any other attribute is passed, together with the parent scope, to the base
				// class's setAttribute.
				setAttribute( key, value, parentEntry );
			}
		}while ( !Boolean.not( xLS.moveToNextAttribute() ).mValue );
		// Moves back from the attributes to the element so that read() advances into the element's
		// content, which parseStops then consumes.
		xLS.moveToElement();

		xLS.read();
		parseStops( xLS, parentEntry );
		// When a transform is present, it is applied to both points together before rounding, so
		// the stored points are transformed and then rounded.
		Boolean defined = TransformState.notEqual( getTransform(), (TransformState) null );
		if ( defined.mValue )
		{
			PointF[] points = PointF.createArray( new Int32( 2 ) );
			points[ 0 ].assign( this.m_start_Renamed );
			points[ 1 ].assign( this.m_end_Renamed );
			getTransform().transformPoints( points );
			this.m_start_Renamed.assign( points[ 0 ] );
			this.m_end_Renamed.assign( points[ 1 ] );
		}
		this.m_start_Renamed.assign( ImageTypeSerializer.roundPoint( this.m_start_Renamed.copy() ) );
		this.m_end_Renamed.assign( ImageTypeSerializer.roundPoint( this.m_end_Renamed.copy() ) );
	}

	@Override
	public Object copyFrom( Object src )
	{
		// src must be a VectorialLinearBrush or the cast throws. The points are copied by value
		// into this brush's own PointF objects, so the two brushes share no point instances.
		super.copyFrom( (VectorialLinearBrush) src );
		this.m_start_Renamed.assign( ( (VectorialLinearBrush) src ).m_start_Renamed );
		this.m_end_Renamed.assign( ( (VectorialLinearBrush) src ).m_end_Renamed );
		return this;
	}

	public void resetState()
	{
		// Clears the base fields, then replaces both points with new PointF instances.
		super.resetFields();
		reset();
	}

	public void reset()
	{
		this.m_start_Renamed = new PointF();
		this.m_end_Renamed = new PointF();
	}

	public static Assembly GetAssembly()
	{
		Assembly gauges = new PelvoRix_WinForms_Gauge();
		return gauges;
	}

	private void writeObject( java.io.ObjectOutputStream _out ) throws java.io.IOException
	{
		// Writes version byte 1, then start, then end; readObject reads the byte, resets, and
		// reads the points in the same order.
		_out.write( 1 );
		_out.writeObject( this.m_start_Renamed );
		_out.writeObject( this.m_end_Renamed );
	}

	private void readObject( java.io.ObjectInputStream _in ) throws java.io.IOException, ClassNotFoundException
	{
		byte version = _in.readByte();
		reset();
		this.m_start_Renamed = (PointF) _in.readObject();
		this.m_end_Renamed = (PointF) _in.readObject();
	}

	/**
	 * Represents the line y = slope * x + intercept. fillSamples builds one for the gradient axis
	 * and one perpendicular for each box corner.
	 */
	private static class LinearEquation extends Object implements java.io.Serializable
	{
		private Single slope = new Single( 0.0F );

		private Single intercept = new Single( 0.0F );

		private static final long serialVersionUID = 1959907892;

		public LinearEquation( Single m, Single q )
		{
			this.slope.assign( m );
			this.intercept.assign( q );
		}

		public Single getSlope()
		{
			return this.slope;
		}

		public Single getIntercept()
		{
			return this.intercept;
		}

		public String toStringValue()
		{
			return String.format( new String( "{0} * x + {1}" ), new Object[] { this.slope.copy(), this.intercept.copy() } );
		}

		private void writeObject( java.io.ObjectOutputStream _out ) throws java.io.IOException
		{
			_out.write( 1 );
			_out.writeObject( this.slope );
			_out.writeObject( this.intercept );
		}

		private void readObject( java.io.ObjectInputStream _in ) throws java.io.IOException, ClassNotFoundException
		{
			byte version = _in.readByte();
			// Each field is read only when the version byte is positive; writeObject always writes
			// 1.
			if ( ( version > 0 ) )
			{
				this.slope = (Single) _in.readObject();
			}
			if ( ( version > 0 ) )
			{
				this.intercept = (Single) _in.readObject();
			}
		}
	}

	/**
	 * Holds a point on the gradient axis and its signed distance from (0, intercept), where the
	 * axis crosses x = 0. Points with negative X get a negative distance, so sorting by distance
	 * orders points along the line by X; with intercept 0, (-3,-4) gets -5 and (3,4) gets 5.
	 */
	private static class ProjectedPoint extends Object implements IComparable, java.io.Serializable
	{
		private PointF point = new PointF();

		private VectorialLinearBrush.LinearEquation line = (VectorialLinearBrush.LinearEquation) null;

		private Single distance = new Single( 0.0F );

		private static final long serialVersionUID = -2033657794;

		public ProjectedPoint( PointF pp, VectorialLinearBrush.LinearEquation projLine )
		{
			this.point.assign( pp );
			this.line = projLine;
			this.distance.assign( ImageTypeSerializer.distance( new PointF( new Single( 0.0F ), this.line.getIntercept().copy() ).copy(), this.point.copy() ) );
			if ( Single.lessThan( this.point.getX(), new Single( 0.0F ) ).mValue )
			{
				this.distance = Single.multiply( this.distance, Single.fromInt32( Int32.negate( new Int32( 1 ) ) ) );
			}
		}

		public PointF getPoint()
		{
			return this.point;
		}

		public Single getDistance()
		{
			return this.distance;
		}

		/**
		 * Compares by distance alone, and this is the ordering the sort in fillSamples relies on.
		 */
		public Int32 compareTo2( Object obj )
		{
			VectorialLinearBrush.ProjectedPoint other = obj instanceof VectorialLinearBrush.ProjectedPoint ? (VectorialLinearBrush.ProjectedPoint) obj : (VectorialLinearBrush.ProjectedPoint) null;
			return getDistance().compareTo2( (Object) other.getDistance().copy() );
		}

		public String toStringValue()
		{
			return String.format( new String( "{0} - (Project: {1})" ), new Object[] { getPoint().copy(), getDistance().copy() } );
		}

		private void writeObject( java.io.ObjectOutputStream _out ) throws java.io.IOException
		{
			// The version byte is followed by point, line and distance, in the order readObject
			// expects.
			_out.write( 1 );
			_out.writeObject( this.point );
			_out.writeObject( this.line );
			_out.writeObject( this.distance );
		}

		private void readObject( java.io.ObjectInputStream _in ) throws java.io.IOException, ClassNotFoundException
		{
			byte version = _in.readByte();
			if ( ( version > 0 ) )
			{
				this.point = (PointF) _in.readObject();
			}
			if ( ( version > 0 ) )
			{
				this.line = (VectorialLinearBrush.LinearEquation) _in.readObject();
			}
			if ( ( version > 0 ) )
			{
				this.distance = (Single) _in.readObject();
			}
		}
	}
}
