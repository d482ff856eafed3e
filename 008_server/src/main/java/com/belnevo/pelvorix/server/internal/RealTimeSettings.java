/*
 * Keeps the real-time state of a chart's data: a ring buffer of bufferSize points whose logical
 * start is bufferHead, plus m_flags bits that record an open add and whether the buffer has filled
 * and begun scrolling. attach must run before setBufferSize, beginAddData or reset, because those
 * methods dereference data. beginAddData and endAddData must alternate; each call throws
 * InvalidOperationException if it is out of turn. Between the two calls, data updates stay
 * suspended and toPhysicalIndex maps indices according to the open direction. handleChange moves
 * the fields to and from a ChartPropertyBag.
 */
package com.belnevo.pelvorix.server.internal;

public class RealTimeSettings extends com.belnevo.sfxnet.System.Object 
	implements ChangeListener
{
	private ChartDataSource data = null;
	private ChartDataModel chart = null;
	private Line loopMarker = null;
	/**
	 * Zero means unbounded: no scrolling is triggered, and toPhysicalIndex only offsets by
	 * startPoints.
	 */
	private int bufferSize = 0;
	/**
	 * Holds a RealTimeMode code, 0 for Scroll or 1 for Loop.
	 */
	private int mode = 0;
	/**
	 * Ring offset of logical index 0; it moves only in endAddData, and only while the scroll bit
	 * is set.
	 */
	private int bufferHead = 0;
	private int addedPoints = 0;
	/**
	 * Grows by addedPoints on every scrolling, non-loop endAddData; labelOffset follows it only
	 * when labels are updated.
	 */
	private int dataOffset = 0;
	private int labelOffset = 0;
	// bits 1 and 2: adding data (direction 0 / other), 4: buffer full and scrolling, 8: fast scroll
	private int m_flags = 0;
	/**
	 * Point count captured by beginAddData; it is the index offset while bufferSize is zero.
	 */
	private int startPoints = 0;
	
	public RealTimeSettings(){}
	public RealTimeSettings(DataValues valData) { attach(valData); }
	
	public boolean isAddingData() { return (m_flags & 3) != 0; }
	public int getBufferHead() {return bufferHead;}
	public int getDataOffset() { return dataOffset; }
	public int getLabelOffset() { return labelOffset; }
	public int getBufferSize( ) { return bufferSize; }
	/**
	 * Rebuilds the data with the same series count and at most the new size in points, e.g. 100
	 * points with a new size of 50 leave 50 points. Updates are suspended around the changes so
	 * they apply together.
	 */
	public void setBufferSize(int bufferSize) 
	{ 
		this.bufferSize = bufferSize; 
		
		//reset buffers
		int iNumSeries = data.getSeries();
		int iNumPoints = data.getPoints();		
	    data.suspendUpdates();	   
	    data.Clear();
	    data.setSeries(iNumSeries);
	    data.setPoints(com.belnevo.sfxnet.internal.MathUtil.min(iNumPoints, this.bufferSize));
	    data.resumeUpdates();
	    
		invalidate(1052704);
	}
	public int getMode() { return mode; }
	public void setMode(int mode) 
	{
		this.mode = mode; 
		invalidate(32);
	}
	public Line getLoopMarker()
	{
		if (null == loopMarker)
		{
			// Created on first request, using the chart captured by attach.
			loopMarker = new Line(chart, 6);
		}
		return loopMarker;
	}
	public boolean isScrollChildren() { return (m_flags & 4) != 0; }
	public boolean isFastScroll() { return (m_flags & 8) != 0; }
	public void setFastScroll(boolean val)
	{
		if (val)
			m_flags |= 8;
		else
			m_flags &= ~8;
		invalidate(48);
	}
	
	public void attach(DataValues valData )
	{
		this.data = valData;
		this.chart = valData.getChart();
	}
	
	public void handleChange(boolean saving, ChartPropertyBag data)
    {
		// Each field is written into a property, passed to the bag, and then read back, so one
		// sequence serves both saving and loading, with 0 as the default.
		ChartPropertyBag.IntPairProperty prop = new ChartPropertyBag.IntPairProperty("BufferSize", bufferSize, 0);
		data.setIntPairProperty(prop); bufferSize = prop.value;

		prop = new ChartPropertyBag.IntPairProperty("BufferHead", bufferHead, 0);
		data.setIntPairProperty(prop); bufferHead = prop.value;

		prop = new ChartPropertyBag.IntPairProperty("AddedPoints", addedPoints, 0);
		data.setIntPairProperty(prop);  addedPoints = prop.value;

		prop = new ChartPropertyBag.IntPairProperty("DataOffset", dataOffset, 0);
		data.setIntPairProperty(prop);  dataOffset = prop.value;

		prop = new ChartPropertyBag.IntPairProperty("LabelOffset", labelOffset, 0);
		data.setIntPairProperty(prop);  labelOffset = prop.value;

		this.mode      = RealTimeMode.Underlying.getEnumValue
							(data.resolveEnum("Mode", RealTimeMode.Underlying.of(this.mode), RealTimeMode.Underlying.of(RealTimeMode.Underlying.Scroll)));
		// The restored flags include the open-add and scrolling bits, so a saved open add comes
		// back still open.
		this.m_flags   = RealTimeFlags.Underlying.getEnumValue
							(data.resolveEnum("Flags", RealTimeFlags.Underlying.of(this.m_flags), RealTimeFlags.Underlying.of(0)));
		this.loopMarker= (Line)data.resolveValue("LoopMarker", loopMarker, "Line", 0 );

    }
	
	public void reset()
	{
		bufferHead = 0;
		labelOffset = dataOffset = 0;
		// Removes the points added by an open add in a non-zero direction, but only while the
		// buffer has not yet started scrolling.
		if ((m_flags & 2) != 0 && (m_flags & 4) == 0 )
		    data.removePoints(addedPoints);
		m_flags &= ~4;
	}
	public int toBufferIndex(int iPos, boolean bScrollData)
	{
		// Precondition: bufferSize is non-zero when bScrollData is false. For example, with head 3
		// and size 5, position 4 maps to (4+3)%5 = 2.
		return bScrollData? iPos:(iPos + bufferHead) % bufferSize;
	}
	public int toPhysicalIndex(int iIndex)
	{
		if (0 == bufferSize)
			return iIndex + startPoints;
		int iPos = iIndex;
		boolean bScrollingData = (m_flags & 4) != 0;
		iPos = iPos % bufferSize;
		if (( m_flags & 1) != 0)
		{
			// A direction-0 add on a buffer that is not scrolling reads the points back to front;
			// e.g. with 10 points, index 2 maps to 7 before the head rotation.
			iPos = bScrollingData? iPos:data.getPoints() - iPos - 1;
		}
		else if ( (m_flags & 2) != 0)
		{
			if (bScrollingData)
			{
				// Mirrors within the buffer; e.g. with size 5, index 1 maps to 3 before the head
				// rotation.
				iPos = bufferSize - iPos - 1;
				if (iPos < 0)
					iPos += bufferSize;
			}
		}
		return toBufferIndex(iPos, false);

	}
	/**
	 * Does nothing until attach has supplied a chart.
	 */
	private void invalidate(int nRedrawFlag)
	{
		if (chart != null)
		{
			chart.invalidate(nRedrawFlag);
		}
	}
	
	public void beginAddData(int iPoints, int iDir)
	{
		if ((m_flags & 3) != 0)
		    throw new com.belnevo.sfxnet.internal.InvalidOperationException("BeginAddData and EndAddData must be called in pairs");
		m_flags |= (iDir == 0? 1: 2);
		startPoints = data.getPoints();
		this.addedPoints = iPoints;
		int  iPointsCount = startPoints + iPoints;
		// The buffer overflows once the existing points plus the new ones exceed a bounded size;
		// e.g. 45 + 10 > 50 sets the scroll bit and caps the points at 50.
		if ( bufferSize != 0 && iPointsCount > bufferSize)
		{
			// Scroll data buffer
		    m_flags |= 4;
		    iPointsCount = bufferSize;
		}	
		data.setPoints(iPointsCount);
		// Updates are suspended here and resumed only by endAddData.
		data.suspendUpdates();
	}
	public void endAddData( boolean bUpdateLabels,  boolean bAutoScroll)
	{
		if ((m_flags & 3) == 0)
		    throw new com.belnevo.sfxnet.internal.InvalidOperationException("BeginAddData and EndAddData must be called in pairs");
		boolean bLabelsScroll = (m_flags & 4) != 0;
		boolean bPositive = (m_flags & 1) != 0;

		boolean bNeedUpdate = true;
		int iHead = bufferHead;
		if (bLabelsScroll)
		{
			if (bPositive)
			{
				// With size 50, head 48 and 5 added points, direction 0 moves the head to 3 and
				// the other direction moves it to (48+50-5)%50 = 43.
				bufferHead = (iHead + addedPoints) % bufferSize;
			}
			else
			{
				bufferHead = (iHead + bufferSize - addedPoints) % bufferSize;
			}
		}
		
		Axis axX = chart.getStyleAttributes().axisX;
		if (axX.getScrollSize() != 0 || bLabelsScroll)
		{
			bNeedUpdate = false;
			if (mode == RealTimeMode.Underlying.Loop)
			{
				int iStep = 0;
				// When flag 0x40 is set, each step spans the style size plus the marker width, or
				// plus 1 if no marker exists yet.
				if ((chart.getStyleAttributes().extraFlags & 0x40L) != 0L)
				{
					iStep = chart.getStyleAttributes().size;
					if (loopMarker != null)
						iStep += loopMarker.getWidth();
					else
						iStep += 1;
				}
				// Direction 0 starts from the old head and the other direction starts from the new
				// one; setRange runs once per added point and wraps at bufferSize.
				int iScrollPos = bPositive? iHead: bufferHead;
				for (int i = 0; i < addedPoints; ++i)
				{
					chart.setRange(iScrollPos, chart.getStyleAttributes().extraFlags, true, bUpdateLabels, iStep);
					iScrollPos = bufferSize != 0 ? (iScrollPos + 1) % bufferSize : iScrollPos + 1;
				}
			}
			else if (bLabelsScroll)
			{
				if (bPositive)
				{
					dataOffset += addedPoints;
					chart.setVisibility(addedPoints, bUpdateLabels, false);
				}
				else
				{
					dataOffset += addedPoints;
					chart.setVisibility(-addedPoints, bUpdateLabels, false);
				}
				if (bUpdateLabels)
					labelOffset = dataOffset;
				if (bAutoScroll)
				{
					axX.setScrollPosition( bPositive? axX.getScrollSize():0);
				}
			}
			else
			{
				if (bAutoScroll)
				{
					// The axis scrolls but the buffer is not yet full, so the scroll position
					// moves past the new points and a full update is requested.
					axX.setScrollPosition( bPositive ? axX.getScrollSize() + addedPoints : 0);
					bNeedUpdate = true;
				}
			}
		}

		// Only the open-add bits are cleared; the scroll bit stays set until reset, so later adds
		// keep scrolling.
		m_flags &= ~3;
		this.addedPoints = 0;
		data.resumeUpdates();

		if (bNeedUpdate)
			invalidate(288);
		else
			invalidate(0);

	}
	
	 @Override
	 public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
	 {
	 	// A cast failure throws ClassCastException for any other type; data, chart and loopMarker
	 	// are shared by reference, not duplicated.
	 	super.copyFrom((RealTimeSettings)other);
	 	this.data = ((RealTimeSettings)other).data;
	 	this.chart = ((RealTimeSettings)other).chart;
	 	this.loopMarker = ((RealTimeSettings)other).loopMarker;
	 	this.bufferSize = ((RealTimeSettings)other).bufferSize;
	 	this.mode = ((RealTimeSettings)other).mode;
	 	this.bufferHead = ((RealTimeSettings)other).bufferHead;
	 	this.addedPoints = ((RealTimeSettings)other).addedPoints;
	 	this.dataOffset = ((RealTimeSettings)other).dataOffset;
	 	this.labelOffset = ((RealTimeSettings)other).labelOffset;
	 	this.m_flags = ((RealTimeSettings)other).m_flags;
	 	this.startPoints = ((RealTimeSettings)other).startPoints;
	 	return this;
	 }
	 public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	 {
	 	return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	 }
}
