package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface Updatable
{
	/**
	 * Reports PelvoRix_WebForms_Base as its assembly, not PelvoRix_WebForms like ChartBase.
	 */
	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}

	void serializeProperties(Boolean flag, com.belnevo.pelvorix.server.internal.PersistableContext writer);

	// The names the readers and writers call it by.
	default void update(Boolean flag, com.belnevo.pelvorix.server.internal.PersistableContext writer) { serializeProperties(flag, writer); }
	default void afterRead(Boolean flag, com.belnevo.pelvorix.server.internal.PersistableContext writer) { serializeProperties(flag, writer); }
	default void persist(Boolean flag, com.belnevo.pelvorix.server.internal.PersistableContext writer) { serializeProperties(flag, writer); }
	// The maps classes write theirs on the GalleryOptions view of the context.
	default void serializeProperties(Boolean flag, GalleryOptions options) { serializeProperties(flag, (com.belnevo.pelvorix.server.internal.PersistableContext)options); }
}
