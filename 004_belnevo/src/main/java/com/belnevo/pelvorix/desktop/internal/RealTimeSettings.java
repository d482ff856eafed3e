/*
 * Holds the ring-buffer state for a chart that receives data in real time, mapping logical point
 * indices to slots in a fixed-size buffer and deciding how much of the chart to repaint after each
 * batch of points. A batch must be bracketed: beginAddData records the batch size and direction in
 * flags and grows the buffer spacing, computeWriteIndex maps each written point to a slot, and
 * endAddData advances bufferHead, updates offsets and scroll position, clears the batch flags and
 * requests a repaint. The state is shared with the chart and data buffer reached through
 * dataValues, and it travels through onStateChanged, copyFrom and Java serialization.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IntMath;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class RealTimeSettings extends Object
			implements StateListener, Serializable
{
	/**
	 * Leaves dataValues null, so setDataValues must run before setBufferSize, resetBuffer or a
	 * begin/end batch, all of which use it.
	 */
	public RealTimeSettings()
	{
		chart = null;
		loopMarker = null;
		bufferSize = new Int32(0);
		mode = new RealTimeMode.Underlying();
		bufferHead = new Int32(0);
		addedPoints = new Int32(0);
		dataOffset = new Int32(0);
		labelOffset = new Int32(0);
		flags = new RealTimeFlags.Underlying();
		writeBase = new Int32(0);
	}
	
	/**
	 * Takes both the buffer and its chart; the value fields start from their declared
	 * initializers.
	 */
	public RealTimeSettings(com.belnevo.pelvorix.desktop.internal.DataValues dataValues)
	{
		setDataValues(dataValues);
	}
	
	/**
	 * True only between beginAddData and endAddData, because only that pair sets and clears
	 * AppendPoints and InsertPoints.
	 */
	public Boolean isAddingData()
	{
		return RealTimeFlags.Underlying.notEqual(RealTimeFlags.Underlying.and(flags, RealTimeFlags.Underlying.or(RealTimeFlags.AppendPoints.mUnderlyingValue, RealTimeFlags.InsertPoints.mUnderlyingValue)), new RealTimeFlags.Underlying(0));
	}
	
	public Int32 getBufferHead()
	{
		return bufferHead;
	}
	
	public Int32 getDataOffset()
	{
		return dataOffset;
	}
	
	public Int32 getLabelOffset()
	{
		return labelOffset;
	}
	
	public Int32 getBufferSize()
	{
		return bufferSize;
	}
	
	/**
	 * The new size is assigned into the existing holder, and then the buffer is emptied and
	 * rebuilt inside one suspend/resume pair, keeping its length but capping its spacing at the
	 * new size.
	 */
	public void setBufferSize(Int32 newBufferSize)
	{
		bufferSize.assign(newBufferSize);
		
		Int32 length = dataValues.getLength().copy();
		Int32 spacing = dataValues.getSpacing().copy();
		
		dataValues.suspendUpdates();
		
		// Now that we've set the new buffer size, clear the
		// buffer and resize it
		dataValues.Clear();
		dataValues.setLength(length);
		// For example, a spacing of 500 with a new buffer size of 200 becomes 200, while a spacing
		// of 50 stays 50.
		dataValues.setSpacing(IntMath.min(spacing.copy(), bufferSize.copy()));
		dataValues.resumeUpdates();
		
		requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
	}
	
	public RealTimeMode.Underlying getMode()
	{
		return mode;
	}
	
	/**
	 * Copies the value into the existing holder, so the caller's object is never shared, and then
	 * invalidates the chart.
	 */
	public void setMode(RealTimeMode.Underlying mode)
	{
		RealTimeSettings.this.mode.assign(mode);
		requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
	}
	
	/**
	 * Created lazily on first request, using the chart cached by setDataValues, and kept for later
	 * calls, serialization and state exchange.
	 */
	public Line getLoopMarker()
	{
		if (Line.equal(loopMarker, (Line)(null)).mValue)
			loopMarker = new Line(chart, ElementColor.CustomGridLines.mUnderlyingValue.copy());

		return loopMarker;
	}
	
	public Boolean isBufferFull()
	{
		return RealTimeFlags.Underlying.notEqual(RealTimeFlags.Underlying.and(flags, RealTimeFlags.BufferFull.mUnderlyingValue), new RealTimeFlags.Underlying(0));
	}
	
	public Boolean isFastScroll()
	{
		return RealTimeFlags.Underlying.notEqual(RealTimeFlags.Underlying.and(flags, RealTimeFlags.FastScroll.mUnderlyingValue), new RealTimeFlags.Underlying(0));
	}
	
	/**
	 * Sets or clears only the FastScroll bit, leaving the batch and BufferFull bits untouched.
	 */
	public void setFastScroll(Boolean isFastScroll)
	{
		if (isFastScroll.mValue)
			flags = RealTimeFlags.Underlying.or(flags, RealTimeFlags.FastScroll.mUnderlyingValue);
		else
			flags = RealTimeFlags.Underlying.and(flags, RealTimeFlags.Underlying.complement(RealTimeFlags.FastScroll.mUnderlyingValue));
		
		requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).copy());
	}
	
	/**
	 * The chart is cached from the buffer here, so it only changes when this is called again.
	 */
	public void setDataValues(DataValues dataValues)	
	{
		this.dataValues = dataValues;
		this.chart = dataValues.getChart();
	}
	
	/**
	 * Each integer goes through an entry that carries its key, its current value and a default of
	 * zero, and the exchanged value is then copied back from entry.first. The keys are exchanged
	 * in a fixed order.
	 */
	public void onStateChanged(Boolean reading, PersistenceHost state)
	{
		PersistenceHost.Int32Entry bufferSizeEntry = new PersistenceHost.Int32Entry(new String("BufferSize"), bufferSize, new Int32(0));
		state.exchangeInt32(bufferSizeEntry).copy();
		bufferSize.assign(bufferSizeEntry.first);
		
		PersistenceHost.Int32Entry bufferHeadEntry = new PersistenceHost.Int32Entry(new String("BufferHead"), bufferHead, new Int32(0));
		state.exchangeInt32(bufferHeadEntry).copy();
		bufferHead.assign(bufferHeadEntry.first);
		
		
		PersistenceHost.Int32Entry addedPointsEntry = new PersistenceHost.Int32Entry(new String("AddedPoints"), addedPoints, new Int32(0));
		state.exchangeInt32(addedPointsEntry).copy();
		addedPoints.assign(addedPointsEntry.first);
		
		PersistenceHost.Int32Entry dataOffsetEntry = new PersistenceHost.Int32Entry(new String("DataOffset"), dataOffset, new Int32(0));
		state.exchangeInt32(dataOffsetEntry).copy();
		dataOffset.assign(dataOffsetEntry.first);
		
		PersistenceHost.Int32Entry labelOffsetEntry = new PersistenceHost.Int32Entry(new String("LabelOffset"), labelOffset, new Int32(0));
		state.exchangeInt32(labelOffsetEntry).copy();
		labelOffset.assign(labelOffsetEntry.first);
		
		// Mode falls back to Scroll and Flags to None when the state holds no value for them.
		mode.assign((RealTimeMode.Underlying)state.exchangeValue(new String("Mode"), mode.box(), RealTimeMode.Scroll.mUnderlyingValue.box()));
		
		flags.assign((RealTimeFlags.Underlying)state.exchangeValue(new String("Flags"), flags.box(), RealTimeFlags.None.mUnderlyingValue.box()));
		
		loopMarker = (Line)state.exchangeObject(new String("LoopMarker"), loopMarker, new String("Line"), new ObjFlags.Underlying(0));
	}
	
	/**
	 * Zeroes the head and both offsets. While an insert batch is open on a buffer that is not yet
	 * full, the buffer's removeAt is called with the batch size before BufferFull is cleared; this
	 * is the only place the shown code clears that bit.
	 */
	public void resetBuffer()
	{
		bufferHead = new Int32(0);
		labelOffset = new Int32(0);
		dataOffset.assign(labelOffset);		
		
		if (RealTimeFlags.Underlying.notEqual(RealTimeFlags.Underlying.and(flags, RealTimeFlags.InsertPoints.mUnderlyingValue), new RealTimeFlags.Underlying(0)).mValue && RealTimeFlags.Underlying.equal(RealTimeFlags.Underlying.and(flags, RealTimeFlags.BufferFull.mUnderlyingValue), new RealTimeFlags.Underlying(0)).mValue)
			dataValues.removeAt(addedPoints.copy());
			
		flags = RealTimeFlags.Underlying.and(flags, RealTimeFlags.Underlying.complement(RealTimeFlags.BufferFull.mUnderlyingValue));
	}
	
	/**
	 * With allIndices set the offset passes through unchanged; otherwise it is shifted by the head
	 * and wrapped, e.g. head 7, size 10, offset 5 gives (5+7)%10 = 2. computeWriteIndex reaches
	 * the wrapping branch only with a nonzero bufferSize.
	 */
	public Int32 wrapIndex(Int32 offset, Boolean allIndices)
	{
		if (allIndices.mValue)
		{
		 	return offset;
		}
		else
		{
            // Normalize the index to be within the buffer size
            return Int32.remainder(Int32.add(offset, bufferHead), bufferSize);
		}
	}
	
	/**
	 * Maps the index of a point in the current batch to its slot in the buffer, using the batch
	 * direction from the flags and whether the buffer has filled.
	 */
	public Int32 computeWriteIndex(Int32 index)
	{
        // If no buffer size, the index is just offset by the write base
        if (Int32.equal(bufferSize, new Int32(0)).mValue)
        {
            // With no fixed size there is no ring, so points land after the spacing saved by
            // beginAddData, e.g. writeBase 40 and index 3 give 43.
            return Int32.add(index, writeBase);
        }
        else
        {
            Boolean bufferIsFull = RealTimeFlags.Underlying.notEqual(RealTimeFlags.Underlying.and(flags, RealTimeFlags.BufferFull.mUnderlyingValue), new RealTimeFlags.Underlying(0)).copy();
            Int32 result = new Int32(0);

            // This assigns into the caller's Int32, so the argument object itself is left wrapped.
            index.assign(Int32.remainder(index, bufferSize));

            // Insert and append require different math
            if (RealTimeFlags.Underlying.notEqual(RealTimeFlags.Underlying.and(flags, RealTimeFlags.AppendPoints.mUnderlyingValue), new RealTimeFlags.Underlying(0)).mValue)
            {
                // If the buffer is full, the index is used as is.  If it
                // is not full, count back from the end of the data
                result.assign(bufferIsFull.mValue ? index : Int32.subtract(Int32.subtract(dataValues.getSpacing(), index), new Int32(1)));
            }
            else if (RealTimeFlags.Underlying.notEqual(RealTimeFlags.Underlying.and(flags, RealTimeFlags.InsertPoints.mUnderlyingValue), new RealTimeFlags.Underlying(0)).mValue)
            {
                // Full insert example: size 10 and index 2 give 10-2-1 = 7, and wrapIndex with
                // head 4 then gives (7+4)%10 = 1.
                if (bufferIsFull.mValue)
                {
                    result.assign(Int32.subtract(Int32.subtract(bufferSize, index), new Int32(1)));

                    // Handle the wrap
                    if (Int32.lessThan(result, new Int32(0)).mValue)
                    {
                        result = Int32.add(result, bufferSize);
                    }
                }
                else
                {
                    result.assign(index);
                }
            }
            else
            {
                // With neither batch flag set the index is used as given, wrapped only by the
                // head.
                result.assign(index);
            }

            // The result is wrapped by the head in every branch, so a full append with size 10,
            // head 4 and index 2 lands in slot 6.
            return wrapIndex(result.copy(), new Boolean(false));
        }
	}

	/**
	 * Does nothing while no chart is known.
	 */
	private void requestRepaint(RepaintFlags.Underlying flags)
	{
        if (com.belnevo.sfxnet.System.Object.referenceNotEquals(chart, (Chart)(null)).mValue)
		{
            chart.repaint(flags.copy());
		}
	}
	
	/**
	 * Throws if a batch is already open; any action other than Append is treated as an insert.
	 */
	public void beginAddData(Int32 addedPointCount, RealTimeAction.Underlying action)
	{
        if (RealTimeFlags.Underlying.notEqual(RealTimeFlags.Underlying.and(flags, RealTimeFlags.Underlying.or(RealTimeFlags.AppendPoints.mUnderlyingValue, RealTimeFlags.InsertPoints.mUnderlyingValue)), new RealTimeFlags.Underlying(0)).mValue)
        {
            throw new com.belnevo.sfxnet.internal.InvalidOperationException(new String("BeginAddData and EndAddData must be called in pairs"));
        }

        flags = RealTimeFlags.Underlying.or(flags, RealTimeAction.Underlying.equal(action, RealTimeAction.Append.mUnderlyingValue).mValue ? RealTimeFlags.AppendPoints.mUnderlyingValue : RealTimeFlags.InsertPoints.mUnderlyingValue);

        // Save off the last write base
        writeBase.assign(dataValues.getSpacing());
        addedPoints.assign(addedPointCount);

        // Compute the temporary spacing for the update
        Int32 spacing = Int32.add(addedPointCount, writeBase);

        // If there's a size, check to see if we're filling for the first time
        if (Int32.greaterThan(bufferSize, new Int32(0)).mValue && Int32.greaterThanOrEqual(spacing, bufferSize).mValue)
        {
            // Set the buffer is full flag
            flags = RealTimeFlags.Underlying.or(flags, RealTimeFlags.BufferFull.mUnderlyingValue);
            // Example: size 100, old spacing 95 and 10 new points give 105, so BufferFull is set
            // and the spacing is capped at 100. In the shown code the flag then stays set until
            // resetBuffer.
            spacing.assign(bufferSize);
        }

        // Set the spacing and reset the data
        dataValues.setSpacing(spacing);
        // The spacing is set before updates are suspended, and endAddData resumes them.
        dataValues.suspendUpdates();			
	}
	
	/**
	 * Throws unless beginAddData opened a batch; the head only moves once the buffer has filled.
	 */
	public void endAddData(Boolean scroll, Boolean forceBufferScroll)
	{
        if (RealTimeFlags.Underlying.equal(RealTimeFlags.Underlying.and(flags, RealTimeFlags.Underlying.or(RealTimeFlags.AppendPoints.mUnderlyingValue, RealTimeFlags.InsertPoints.mUnderlyingValue)), new RealTimeFlags.Underlying(0)).mValue)
        {
            throw new com.belnevo.sfxnet.internal.InvalidOperationException(new String("BeginAddData and EndAddData must be called in pairs"));
        }

        Boolean bufferIsFull = RealTimeFlags.Underlying.notEqual(RealTimeFlags.Underlying.and(flags, RealTimeFlags.BufferFull.mUnderlyingValue), new RealTimeFlags.Underlying(0)).copy();
        Boolean appendPoints = RealTimeFlags.Underlying.notEqual(RealTimeFlags.Underlying.and(flags, RealTimeFlags.AppendPoints.mUnderlyingValue), new RealTimeFlags.Underlying(0)).copy();

        // Advance and wrap the head position
        Int32 head = bufferHead.copy();

        if (bufferIsFull.mValue)
        {
            if (appendPoints.mValue)
            {
                // Append moves the head forward, e.g. size 10, head 8 and 5 points give (8+5)%10 =
                // 3.
                bufferHead.assign(Int32.remainder(Int32.add(head, addedPoints), bufferSize));
            }
            else
            {
                // Insert moves it back, adding the size first so the sum stays non-negative, e.g.
                // head 2 and 5 points give (2+10-5)%10 = 7.
                bufferHead.assign(Int32.remainder(Int32.subtract(Int32.add(head, bufferSize), addedPoints), bufferSize));
            }
        }

        // See if we are doing a repaint-all
        Boolean repaintAll = new Boolean(true);
        // Unlike requestRepaint, this dereferences the chart without a null check, so a chart must
        // be known before a batch ends.
        Axis baseAxis = chart.getGalleryData().axisX;

        // Skip the partial update when the axis does not scroll and the
        // buffer has not filled
        if (!Int32.equal(baseAxis.getScrollMaximum(), new Int32(0)).mValue || !Boolean.logicalNot(bufferIsFull).mValue)
        {
            // From here the chart is updated piece by piece instead of through a full invalidate,
            // unless a branch below sets repaintAll again.
            repaintAll = new Boolean(false);

            // For a loop buffer, invalidate each added point starting at the head
            if (RealTimeMode.Underlying.equal(mode, RealTimeMode.Loop.mUnderlyingValue).mValue)
            {
                Int32 loopOffset = new Int32(0);

                if (GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(chart.getGalleryData().galleryProps, GalleryProp.Marker.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue)
                {
                    // The marker size is widened by the loop marker's width when one exists, or by
                    // one otherwise.
                    loopOffset.assign(Int32.convert(chart.getGalleryData().markerSize));

                    // If there is a loop marker, add its width; otherwise pad by one
                    if (Line.notEqual(loopMarker, (Line)(null)).mValue)
                    {
                        loopOffset = Int32.add(loopOffset, loopMarker.getWidth());
                    }
                    else
                    {
                        Int32.increment(loopOffset);
                    }
                }

                // Appending starts at the old head and inserting at the new one, so each pass
                // covers exactly the slots this batch wrote.
                Int32 index = (appendPoints.mValue ? head : bufferHead).copy();
                Int32 addIndex = new Int32(0); 

                while (Int32.lessThan(addIndex, addedPoints).mValue)
                {
                    // Invalidate the point at this index
                    chart.applyGalleryProp(index.copy(), chart.getGalleryData().galleryProps.copy(), new Boolean(true), scroll.copy(), loopOffset.copy());

                    // Go on to next index for adding, wrapping at the end of the ring
                    Int32.increment(index);
                    // With size 10, a head of 8 and 3 points the loop touches slots 8, 9 and 0;
                    // with no size the index just keeps growing.
                    if (bufferSize.mValue != 0)
                        index.assign(Int32.remainder(index, bufferSize));
                    Int32.increment(addIndex);
                }
            }
            else if (bufferIsFull.mValue)
            {
                // Both directions add the batch size to the data offset; only the sign given to
                // repaintRange differs.
                if (appendPoints.mValue)
                {
                    // offset data values
                    dataOffset = Int32.add(dataOffset, addedPoints);
                }
                else
                {
                    // offset data values
                    dataOffset = Int32.add(dataOffset, addedPoints);
                }

                // Notify the chart that the points have been added
                chart.repaintRange(appendPoints.mValue ? addedPoints.copy() : Int32.negate(addedPoints).copy(), scroll.copy(), new Boolean(false));

                // When scrolling, the labels follow the data offset
                if (scroll.mValue)
                {
                    // Assigned into labelOffset's own holder, since dataOffset was just replaced
                    // by a new object.
                    labelOffset.assign(dataOffset);
                }

                // When forced, scroll the base axis to the end or the start
                if (forceBufferScroll.mValue)
                {
                    baseAxis.setScrollPosition(appendPoints.mValue ? baseAxis.getScrollMaximum() : new Int32(0));
                }
            }
            else
            {
                if (forceBufferScroll.mValue)
                {
                    // While the buffer is still filling, the forced scroll position runs past the
                    // current maximum by the batch size, and the whole chart is repainted.
                    baseAxis.setScrollPosition(appendPoints.mValue ? Int32.add(baseAxis.getScrollMaximum(), addedPoints) : new Int32(0));
                    repaintAll = new Boolean(true);
                }
            }
        }

        // clean up flags
        flags = RealTimeFlags.Underlying.and(flags, RealTimeFlags.Underlying.complement(RealTimeFlags.Underlying.or(RealTimeFlags.AppendPoints.mUnderlyingValue, RealTimeFlags.InsertPoints.mUnderlyingValue)));
        // Resetting the count here means resetBuffer sees zero outside a batch.
        addedPoints = new Int32(0);

        // Updates resume before the repaint request, so the repaint sees the finished data.
        dataValues.resumeUpdates();

        // A full invalidate with the data grid is used when the axis has no scroll range and the
        // buffer is not full, or after a forced scroll while filling; otherwise no repaint bits
        // are passed.
        if (repaintAll.mValue)
        {
            requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.DataGrid.mUnderlyingValue).copy());				
        }
        else
        {
            requestRepaint(RepaintFlags.None.mUnderlyingValue.copy());				
        }
	}	
	
	@Override
	public Object copyFrom(Object obj)
	{
		// Throws ClassCastException if obj is not a RealTimeSettings. The buffer, chart and loop
		// marker are shared by reference, while the numeric and flag values are assigned into this
		// instance's own holders.
		super.copyFrom((RealTimeSettings)(obj));

		this.dataValues = ((RealTimeSettings)(obj)).dataValues;
		this.chart = ((RealTimeSettings)(obj)).chart;
		this.loopMarker = ((RealTimeSettings)(obj)).loopMarker;
		this.bufferSize.assign(((RealTimeSettings)(obj)).bufferSize);
		this.mode.assign(((RealTimeSettings)(obj)).mode);
		this.bufferHead.assign(((RealTimeSettings)(obj)).bufferHead);
		this.addedPoints.assign(((RealTimeSettings)(obj)).addedPoints);
		this.dataOffset.assign(((RealTimeSettings)(obj)).dataOffset);
		this.labelOffset.assign(((RealTimeSettings)(obj)).labelOffset);
		this.flags.assign(((RealTimeSettings)(obj)).flags);
		this.writeBase.assign(((RealTimeSettings)(obj)).writeBase);
		
		return this;
	}
	
	public void initialize()
	{
		// Calls reset afterwards, so every value field gets a new holder of its own.
		super.initializeClone();
		
		reset();
	}
	
	/**
	 * Replaces each value field with a default-constructed holder; dataValues, chart and
	 * loopMarker are left as they are.
	 */
	public void reset()
	{
		bufferSize = new Int32();
		mode = new RealTimeMode.Underlying();
		bufferHead = new Int32();
		addedPoints = new Int32();
		dataOffset = new Int32();
		labelOffset = new Int32();
		flags = new RealTimeFlags.Underlying();
		writeBase = new Int32();
	}
	
	/**
	 * Builds a new assembly object on each call.
	 */
	public static Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
	}
	
	// Serialization support:

	private void writeObject(ObjectOutputStream output) throws IOException
	{
		// A leading marker byte is written first, and then ten fields in a fixed order that
		// readObject must match; the chart is not written.
		output.write(0);
		
		output.writeObject(dataValues);
		output.writeObject(loopMarker);
		output.writeObject(bufferSize);
		output.writeObject(mode);
		output.writeObject(bufferHead);
		output.writeObject(addedPoints);
		output.writeObject(dataOffset);
		output.writeObject(labelOffset);
		output.writeObject(flags);
		output.writeObject(writeBase);
	}

	private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException	
	{
		// The marker byte is read first to keep the stream aligned with writeObject.
		int version = input.readByte();
		
		// reset runs before the fields are read, and the reads then replace every value holder in
		// the same order as writeObject; the chart is not restored here.
		reset();
		
		dataValues = (ChartBuffer)input.readObject(); 
		loopMarker = (Line)input.readObject(); 
		bufferSize = (Int32)input.readObject(); 
		mode = (RealTimeMode.Underlying)input.readObject(); 
		bufferHead = (Int32)input.readObject(); 
		addedPoints = (Int32)input.readObject(); 
		dataOffset = (Int32)input.readObject(); 
		labelOffset = (Int32)input.readObject(); 
		flags = (RealTimeFlags.Underlying)input.readObject(); 
		writeBase = (Int32)input.readObject(); 
	}	
	
	// private data -------------------------------------------
	private ChartBuffer dataValues = (ChartBuffer)(null);
	/**
	 * Cached from the buffer by setDataValues; it receives repaints and supplies the base axis and
	 * gallery data.
	 */
	private Chart chart = (Chart)(null);
	private Line loopMarker = (Line)(null);
	/**
	 * Zero means no ring: computeWriteIndex then offsets by writeBase, and BufferFull is never
	 * set.
	 */
	private Int32 bufferSize = new Int32(0);
	private RealTimeMode.Underlying mode = new RealTimeMode.Underlying();
	/**
	 * The ring start that wrapIndex adds to every offset; it moves only in endAddData and only
	 * once the buffer is full.
	 */
	private Int32 bufferHead = new Int32(0);
	private Int32 addedPoints = new Int32(0);
	/**
	 * Grows by the batch size after each full, non-loop batch; labelOffset follows it only when
	 * scrolling.
	 */
	private Int32 dataOffset = new Int32(0);
	private Int32 labelOffset = new Int32(0);
	/**
	 * Bit set holding the batch direction (set only while a batch is open), BufferFull and
	 * FastScroll.
	 */
	private RealTimeFlags.Underlying flags = new RealTimeFlags.Underlying();
	/**
	 * The buffer spacing saved at the start of the current or last batch.
	 */
	private Int32 writeBase = new Int32(0);
	
	private static final long serialVersionUID = -306404745L;
}
