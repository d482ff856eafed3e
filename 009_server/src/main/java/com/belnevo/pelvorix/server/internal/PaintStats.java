/*
 * Counts paint operations in static fields shared by every caller and logs them with the elapsed
 * time. resetCounters zeroes every count and stamps the start time, and each increment method
 * bumps one count. logPaintStats writes four lines to DebugLog: the milliseconds since the last
 * reset, then brushes and pens, then filled and drawn rectangles, then filled and drawn polygons.
 * Call resetCounters before a paint pass and logPaintStats after it.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public final class PaintStats extends com.belnevo.sfxnet.System.Object {
    private static Int32 fillRects = new Int32(0);
	private static Int32 drawRects = new Int32(0);
	private static Int32 fillPolygons = new Int32(0);
	private static Int32 drawPolygons = new Int32(0);
	private static Int32 brushes = new Int32(0);
	private static Int32 pens = new Int32(0);
	private static DateTime startTime = new DateTime();
	/**
	 * The counters get new Int32 objects here, while startTime is updated in place.
	 */
	public static void resetCounters(){
		fillRects = new Int32(0);
		drawRects = new Int32(0);
		fillPolygons = new Int32(0);
		drawPolygons = new Int32(0);
		brushes = new Int32(0);
		pens = new Int32(0);
		startTime.set(DateTime.getNow());
	}
	public static void logPaintStats(){
		TimeSpan gt;
		// The elapsed time is the tick difference between now and the last reset, turned into a
		// TimeSpan and logged as total milliseconds.
		gt = DateTime.getNow().getTicks().subtract(startTime.getTicks()).toTimeInterval();
		com.belnevo.sfxnet.internal.DebugLog.writeLine(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("Paint time {0} (ms)"),new com.belnevo.sfxnet.System.Object[]{gt.getTotalMilliseconds().toObject()}));
		// After a reset, two incrementBrushes calls and one incrementPens call make this line read
		// Brushes 2 Pens 1.
		com.belnevo.sfxnet.internal.DebugLog.writeLine(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("Brushes {0} Pens {1}"),new com.belnevo.sfxnet.System.Object[]{brushes.copy(),pens.copy()}));
		com.belnevo.sfxnet.internal.DebugLog.writeLine(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("Rectangles: Fill {0} Draw {1}"),new com.belnevo.sfxnet.System.Object[]{fillRects.copy(),drawRects.copy()}));
		com.belnevo.sfxnet.internal.DebugLog.writeLine(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("Polygons: Fill {0} Draw {1}"),new com.belnevo.sfxnet.System.Object[]{fillPolygons.copy(),drawPolygons.copy()}));
	}
	public static void incrementBrushes(){
		Int32.postIncrement(brushes);
	}
	public static void incrementPens(){
		Int32.postIncrement(pens);
	}
	public static void incrementFillRects(){
		Int32.postIncrement(fillRects);
	}
	public static void incrementDrawRects(){
		Int32.postIncrement(drawRects);
	}
	public static void incrementFillPolygons(){
		Int32.postIncrement(fillPolygons);
	}
	public static void incrementDrawPolygons(){
		Int32.postIncrement(drawPolygons);
	}
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Base();
    }

}
