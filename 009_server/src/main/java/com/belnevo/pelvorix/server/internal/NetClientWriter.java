/*
 * Serializes a chart for a .NET browser client as an object tag: writeTo opens the tag, lets
 * writeData add the body, adds assembly and class parameters when the client loader is in use, and
 * closes the tag. The type, version and description getters return fixed strings, and the writer
 * flags combine five flags. Reading is a no-op, and the parent is always null with setParent
 * ignored. getOwner returns a new writer each time.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags;
import com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.DataStream;

@SuppressWarnings({ "AssignmentOrReturnOfFieldWithMutableType", "UnusedDeclaration" })
public final class NetClientWriter
		extends ObjectTagWriter
		implements ObjectSerializer {

	@Override
	public OutputWriterFlags.Underlying getWriterFlags() {
		// Combines Native, BuiltIn, Active, Cloneable and Interactive into one flag value.
		return OutputWriterFlags.Underlying.orFlags(OutputWriterFlags.Underlying.orFlags(OutputWriterFlags.Underlying.orFlags(OutputWriterFlags.Underlying.orFlags(OutputWriterFlags.Native.mUnderlyingValue, OutputWriterFlags.BuiltIn.mUnderlyingValue), OutputWriterFlags.Active.mUnderlyingValue), OutputWriterFlags.Cloneable.mUnderlyingValue), OutputWriterFlags.Interactive.mUnderlyingValue);
	}

	@Override
	public String getProductName() {
		return new String("application/octet-stream");
	}

	@Override
	public String getVersion() {
		return new String("chw");
	}

	@Override
	public ObjectSerializer getParent() {
		return (ObjectSerializer)null;
	}

	@Override
	public void setParent(ObjectSerializer value) {

	}

	@Override
	public String getDescription() {
		return new String(".net");
	}

	@Override
	public void readFrom(DataStream textRun, MessageSink pDiag, OutputFileInfo output) {

	}

	@Override
	public void writeTo(DataStream textRun, MessageSink pDiag, OutputFileInfo output) {
		// Nothing is written when there is no output sink.
		if((Object.referenceEquals(pDiag, (MessageSink)null)).mValue) {
			return;
		}

		String rBrowserClass = (String)null;
		// A class path ending in the loader DLL name needs everything up to and including the last
		// '/' of the caption; with no '/', lastIndexOf gives -1, the prefix is empty, and only the
		// loader name is used.
		if((OutputInfoFlags.Underlying.notEqualTo(OutputInfoFlags.Underlying.andFlags(output.outputFlags, OutputInfoFlags.UseClientLoader.mUnderlyingValue), new OutputInfoFlags.Underlying(0))).mValue) {
			// With the client loader, the class points at the loader DLL in the caption's folder:
			// "bin/Chart.dll#Ns.Chart" gives
			// "bin/PelvoRix.NetIEClient.Loader.dll#PelvoRix.NetIEClient.Loader".
			rBrowserClass = String.format(CultureInfo.getCulture(), new String("{0}PelvoRix.NetIEClient.Loader.dll#PelvoRix.NetIEClient.Loader"), new Object[] { output.caption.substring(new Int32(0), Int32.add(output.caption.lastIndexOf(new Char('/')), new Int32(1)).copyInt() )});
		}
		else {
			// Without the loader, the caption is used unchanged as the class reference.
			rBrowserClass = output.caption;
		}
		// The tag is opened with the subtitle, the chosen class, the "StandBy" label from the grid
		// and the content type, before any data or parameters are written.
		ObjectTagWriter.writeObjectStart(pDiag, output.subtitle, rBrowserClass, (String)null, output.grid.getLabel(new String("StandBy")), output.contentType);
		writeData(textRun, pDiag, output);
		if((OutputInfoFlags.Underlying.notEqualTo(OutputInfoFlags.Underlying.andFlags(output.outputFlags, OutputInfoFlags.UseClientLoader.mUnderlyingValue), new OutputInfoFlags.Underlying(0))).mValue) {
			// The caption holds "assembly#class" when the client loader is used.
			Int32 iIndex = (output.caption.indexOf(new Char('#'))).copyInt();
			String rAssembly = output.caption.substring(new Int32(0), iIndex.copyInt());
			String rClass = output.caption.substring(Int32.add(iIndex, new Int32(1)).copyInt());
			// The assembly part goes through buildAssemblyName with false before being written as
			// AssemblyTarget.
			ObjectTagWriter.writeParam(pDiag, new String("AssemblyTarget"), buildAssemblyName(rAssembly, new Boolean(false)));
			ObjectTagWriter.writeParam(pDiag, new String("ClassTarget"), rClass);
		}

		// When no script manager is active for the output's reader, a "FrameworkNeeded" warning is
		// logged, but the tag is still completed.
		if((Boolean.not(ScriptManagerBridge.isScriptManagerActive(output.textReader))).mValue) {
			pDiag.logWarning(output.grid.getLabel(new String("FrameworkNeeded")));
		}

		ObjectTagWriter.writeObjectEnd(pDiag);
	}

	@Override
	public ObjectSerializer getOwner() {
		return new NetClientWriter();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}
}
