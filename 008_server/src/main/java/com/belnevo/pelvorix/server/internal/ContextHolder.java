/*
 * Holds one DataStream. takeContext rewinds it to offset 0 before returning it, so each caller
 * reads from the start, and a null stream comes back as null without a seek. assignFrom copies
 * only the reference, so both holders then share one stream and its position.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;

public class ContextHolder extends com.belnevo.sfxnet.System.Object {
	public DataStream context = null;

	public ContextHolder(DataStream context) {
		this.context = context;
	}

	public DataStream takeContext() {
		// rewind before handing the stream out
		if (context != null) {
			context.seek(0L, 0);
		}
		return context;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object obj) {
		super.assignFrom((ContextHolder) obj);
		ContextHolder ch = (ContextHolder) obj;
		this.context = ch.context;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_Annotation();
	}
}
