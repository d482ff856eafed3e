package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Extent;

public interface AttributeHolder extends ChartElement2 {
	Boolean				isEnabled();
	void				invalidate(RepaintFlags.Underlying flags);
	void				addDockState(StatePair state);

	class StatePair {
		public Extent	first;
		public Extent	second;

		/**
		 * Keeps the given extents themselves. The empty ones made first are replaced, so a null
		 * argument leaves the field null.
		 */
		public StatePair(Extent first, Extent second) {
			super();

			this.first		= new Extent();
			this.second		= new Extent();

			this.first		= first;
			this.second		= second;
		}
	};

	class AsObject {
		public static Assembly		GetAssembly() {
			return new PelvoRix_WebForms_Base();
		}
	};
};
