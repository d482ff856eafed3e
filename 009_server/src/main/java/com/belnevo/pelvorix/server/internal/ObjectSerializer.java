/*
 * Declares the contract for pluggable objects that report writer flags, product name, version,
 * description and plugin type, build a Canvas from a message sink and file info, read and write
 * themselves on a DataStream, render, take a chart context, and sit in an owner and parent chain.
 * The nested helper only supplies an assembly object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.ChartComponent;

public interface ObjectSerializer extends Marker
{
	public OutputWriterFlags.Underlying getWriterFlags();
	public String getProductName();
	public String getVersion();
	public Canvas createContent(MessageSink messageSink, OutputFileInfo fileInfo);
	public void readFrom(DataStream stream, MessageSink messageSink, OutputFileInfo fileInfo);
	public void writeTo(DataStream stream, MessageSink messageSink, OutputFileInfo fileInfo);
	public ObjectSerializer getOwner();
	public void render();
	public void setContext(ChartComponent context);
	public ObjectSerializer getParent();
	public void setParent(ObjectSerializer parent);
	public String getDescription();
	public String getPluginType();
	
	public static class AsObject
	{
		/**
		 * Builds a new PelvoRix_WebForms_Base on every call, so callers never share one instance.
		 */
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}
}
