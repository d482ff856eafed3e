/*
 * Declares what a chart element holding attributes must provide: an enabled flag, invalidation by
 * repaint flags, registration of dock-state pairs and colour lookup by element-colour selector,
 * with StatePair bundling two Size values.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Size;

public interface AttributeHolder extends ChartElement2 {
	Boolean				isEnabled();
	void				invalidate(RepaintFlags.Underlying flags);
	void				addDockState(StatePair state);
	com.belnevo.sfxnet.System.Drawing.Color	getColor(com.belnevo.pelvorix.server.internal.Internal.ElementColor.Underlying which);

	class StatePair {
		public Size	first;
		public Size	second;

		public StatePair(Size first, Size second) {
			super();

			this.first		= new Size();
			this.second		= new Size();

			this.first		= first;
			this.second		= second;
		}
	};

	class AsObject {
		public static Assembly		GetAssembly() {
			// Builds a new base assembly object on every call rather than returning a shared one.
			return new PelvoRix_WebForms_Base();
		}
	};
};
