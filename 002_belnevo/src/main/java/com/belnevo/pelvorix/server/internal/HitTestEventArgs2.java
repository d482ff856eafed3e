/*
 * Event data describing a hit-test result: the element hit, its hit index, and, taken from the
 * element's hit value, either a series/point pair or a numeric value. The constructor fills
 * everything once. The setters are private, so afterwards only _shallowCopyFrom changes the
 * object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class HitTestEventArgs2 extends EventArgs 
	{
	/**
	 * value starts as NaN and stays so unless the hit value is a boxed Double; a null element gets
	 * element index 1 and no point info.
	 */
	public HitTestEventArgs2( IHitTestElement element )
		{
		this.setValue( ChartDateValue.of( Double.NaN ) );
		this.setElement( element );
		if ( element == null )
			this.setElementIndex( 1 );
		else
			{
			this.setElementIndex( element.getHitIndex() );
			this.loadPointInfo();
			}
		}

	public IHitTestElement getElement()
		{
		return element;
		}

	private void setElement( IHitTestElement value )
		{
		element = value;
		}

	public int getElementIndex()
		{
		return elementIndex;
		}

	private void setElementIndex( int value )
		{
		elementIndex = value;
		}

	public com.belnevo.sfxnet.System.Object getElementAsObject()
		{
		return ( com.belnevo.sfxnet.System.Object ) this.getElement();
		}

	/**
	 * Returns -1 when the hit value was not a SeriesPointIndex; getSeries does the same.
	 */
	public int getPoint()
		{
		return pointIndex != null ? pointIndex.pointIndex : -1;
		}

	public int getSeries()
		{
		return pointIndex != null ? pointIndex.seriesIndex : -1;
		}

	public ChartDateValue getValue()
		{
		return value;
		}

	private void setValue( ChartDateValue value )
		{
		this.value = value;
		}

	/**
	 * A SeriesPointIndex hit value supplies point and series, and a boxed Double replaces value;
	 * any other hit value leaves both defaults.
	 */
	private void loadPointInfo()
		{
		com.belnevo.sfxnet.System.Object hitValue = this.getElement().getHitValue();
		pointIndex = hitValue instanceof SeriesPointIndex ? ( SeriesPointIndex ) hitValue : null;
		if ( this.getElement().getHitValue() instanceof com.belnevo.sfxnet.System.Double )
			{
			double doubleValue = com.belnevo.sfxnet.System.Double.unbox( this.getElement().getHitValue() );
			this.setValue( ChartDateValue.of( doubleValue ) );
			}
		}

	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object _source )
		{
		super._shallowCopyFrom( ( HitTestEventArgs2 ) _source );
		this.element = ( ( HitTestEventArgs2 ) _source ).element;
		this.elementIndex = ( ( HitTestEventArgs2 ) _source ).elementIndex;
		this.value = ( ( HitTestEventArgs2 ) _source ).value;
		this.pointIndex = ( ( HitTestEventArgs2 ) _source ).pointIndex;
		return this;
		}

	public static Assembly GetAssembly()
		{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}

	private IHitTestElement element = null;

	private int elementIndex = 0;

	private ChartDateValue value = null;

	private SeriesPointIndex pointIndex = null;
	}
