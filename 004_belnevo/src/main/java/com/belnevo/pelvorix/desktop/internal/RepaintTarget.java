/*
 * Describes a Repaintable that reports whether a repaint is pending and accepts repaint requests
 * qualified by RepaintFlags. It also collects RepaintBounds entries through addBounds.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.StyleSettings;

public interface RepaintTarget extends Repaintable {

	public com.belnevo.sfxnet.System.Boolean isPending();

	public void requestRepaint(RepaintFlags.Underlying flags);

	public void addBounds(RepaintTarget.RepaintBounds result);

	

	/**
	 * Pairs a start and an end StyleSettings.
	 */
	public static class RepaintBounds {

		public StyleSettings start = new StyleSettings();

		public StyleSettings end = new StyleSettings();

		public RepaintBounds(StyleSettings start, StyleSettings end) {
			// The constructor stores the given objects themselves, replacing the default instances
			// created by the field initializers.
			this.start = start;
			this.end = end;
		}

		

	}

			

	/**
	 * Reports PelvoRix_WinForms_Base, not PelvoRix_WinForms.
	 */
	public class AsObject {

		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Base();
		}

		

	}

			
	

}
