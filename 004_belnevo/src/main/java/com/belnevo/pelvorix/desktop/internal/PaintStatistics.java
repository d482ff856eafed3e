/*
 * Counts painting work in static counters and reports it to DebugLog. Callers run resetCounters
 * before a paint to zero the counts and stamp the start time. They call the increment methods as
 * brushes, pens, rectangles and polygons are used, and call printStatistics afterwards. All state
 * is static, so every caller shares one set of counts.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DebugLog;
import com.belnevo.sfxnet.System.TimeSpan;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class PaintStatistics extends com.belnevo.sfxnet.System.Object implements Serializable
{
	private static Int32 fillRectangleCount = new Int32(0);
	private static Int32 drawRectangleCount = new Int32(0);
	private static Int32 fillPolygonCount = new Int32(0);
	private static Int32 drawPolygonCount = new Int32(0);
	private static Int32 brushCount = new Int32(0);
	private static Int32 penCount = new Int32(0);
	private static DateTime paintStartTime = new DateTime();

	/**
	 * Counters are replaced with new Int32 objects, but the start time is set in place on the
	 * existing DateTime.
	 */
	public static void resetCounters()
	{
		fillRectangleCount = new Int32(0);
		drawRectangleCount = new Int32(0);
		fillPolygonCount = new Int32(0);
		drawPolygonCount = new Int32(0);
		brushCount = new Int32(0);
		penCount = new Int32(0);
		paintStartTime.set(DateTime.getNow());
	}

	/**
	 * Elapsed time is the current time minus paintStartTime in ticks: if resetCounters ran 250 ms
	 * earlier, the first line reports 250. Without a prior reset, it is measured from whatever the
	 * initial DateTime holds.
	 */
	public static void printStatistics()
	{
		TimeSpan timeSpan = DateTime.getNow().toTicks().subtract(paintStartTime.toTicks()).toTimeSpan();
		DebugLog.writeLine(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("Paint time {0} (ms)"), new com.belnevo.sfxnet.System.Object[] { timeSpan.getTotalMilliseconds().box() }));
		DebugLog.writeLine(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("Brushes {0} Pens {1}"), new com.belnevo.sfxnet.System.Object[] { PaintStatistics.brushCount.box(), PaintStatistics.penCount.box() }));
		DebugLog.writeLine(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("Rectangles: Fill {0} Draw {1}"), new com.belnevo.sfxnet.System.Object[] { PaintStatistics.fillRectangleCount.box(), PaintStatistics.drawRectangleCount.box() }));
		DebugLog.writeLine(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("Polygons: Fill {0} Draw {1}"), new com.belnevo.sfxnet.System.Object[] { PaintStatistics.fillPolygonCount.box(), PaintStatistics.drawPolygonCount.box() }));
	}

	/**
	 * Each increment bumps a shared counter through Int32.increment; only the last resetCounters
	 * ties the counts to a particular paint.
	 */
	public static void incrementBrushCount()
	{
		Int32.increment(brushCount);
	}

	public static void incrementPenCount()
	{
		Int32.increment(penCount);
	}

	public static void incrementFillRectangleCount()
	{
		Int32.increment(fillRectangleCount);
	}

	public static void incrementDrawRectangleCount()
	{
		Int32.increment(drawRectangleCount);
	}

	public static void incrementFillPolygonCount()
	{
		Int32.increment(fillPolygonCount);
	}

	public static void incrementDrawPolygonCount()
	{
		Int32.increment(drawPolygonCount);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Base();
	}

	private static final long serialVersionUID = 565364523L;

	/**
	 * Only a marker byte is written; the counters are static and so are never part of an
	 * instance's serialized form.
	 */
	private void writeObject(ObjectOutputStream objectoutputstream) throws IOException
	{
		objectoutputstream.write(0);
	}

	private void readObject(ObjectInputStream objectinputstream) throws IOException, ClassNotFoundException
	{
		objectinputstream.readByte();
	}
}
