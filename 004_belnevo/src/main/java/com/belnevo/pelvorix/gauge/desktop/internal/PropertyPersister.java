package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.String;

import java.util.Base64;

/**
 * Saves and loads binary content (a vector image's SVG bytes) as a base64 property.
 */
public final class PropertyPersister
{
	private PropertyPersister()
	{
	}

	/**
	 * The content to save, and after a load the content read (null when none was stored). The
	 * content is saved the same way at design time and at run time.
	 */
	public static class ContentWriter
	{
		public final String name;
		public final ObjectSerializer serializer;
		public Byte[] result;

		public ContentWriter(String name, Boolean designTime, ObjectSerializer serializer, Byte[] content)
		{
			this.name = name;
			this.serializer = serializer;
			this.result = content;
		}
	}

	public static void persist(ContentWriter writer)
	{
		java.lang.String text = writer.result == null ? "" : Base64.getEncoder().encodeToString(Byte.toByteArray(writer.result));
		java.lang.Object stored = writer.serializer.serializeValue(writer.name, text, "");
		if (!writer.serializer.isSaving())
		{
			java.lang.String read = stored == null ? "" : stored.toString();
			writer.result = read.isEmpty() ? null : Byte.fromByteArray(Base64.getDecoder().decode(read));
		}
	}
}
