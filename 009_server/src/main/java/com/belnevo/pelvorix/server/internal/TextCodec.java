/*
 * Declares a text codec that extends Layoutable: it decodes bytes from a start index, encodes
 * strings to bytes and appends text. withEnabled returns a TextCodec, and a stream is built from a
 * message sink, object serializer and output file info.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.Stream;

public interface TextCodec extends Layoutable
{
	TextCodec withEnabled(com.belnevo.sfxnet.System.Boolean enabled);
	com.belnevo.sfxnet.System.String decodeString(com.belnevo.sfxnet.System.Byte[] value, Int32 startIndex);
	com.belnevo.sfxnet.System.Byte[] encodeString(com.belnevo.sfxnet.System.String text);
	Stream createContext(MessageSink server, ObjectSerializer objects, OutputFileInfo info);
	void appendText(com.belnevo.sfxnet.System.String output);
	/**
	 * The default just forwards its three arguments unchanged to createContext.
	 */
	default Stream openCacheStream(MessageSink server, ObjectSerializer objects, OutputFileInfo info) { return createContext(server, objects, info); }

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}
}
