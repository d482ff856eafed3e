package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.DataStream;

/**
 * An element that writes and reads itself through a DataStream, given an HtmlWriter and a
 * ContentReference. AsObject reports the assembly it belongs to.
 */
public interface FrameListener extends ChartElement2 {

	public abstract int getFlags();

	public abstract String getDisplayName();

	public abstract String getFileExtension();

	public abstract FrameListener getParent();

	public abstract void setParent(FrameListener value);

	public abstract String getOutputType();

	public abstract String getClassType();

	public abstract void setContext(ChartComponent chart);

	public abstract void write(DataStream sink, HtmlWriter writer, ContentReference path);

	public abstract void read(DataStream sink, HtmlWriter reader, ContentReference path);

	public abstract void saveChartState();

	public abstract Canvas createObject(HtmlWriter writer, ContentReference path);

	public FrameListener copy();

	/** Writes what goes before the chart's drawing (the page part of the format). */
	default void beginWrite(DataStream sink, HtmlWriter writer, ContentReference path) { write(sink, writer, path); }

	/** Writes the drawn chart out (image bytes, closing markup) once painting is done. */
	default void endWrite(DataStream sink, HtmlWriter writer, ContentReference path) { read(sink, writer, path); }
	
	public static class AsObject {
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_Base();
		}
	}
}
