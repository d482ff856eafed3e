/*
 * Maps each public fill style constant to the internal FillStyle object that a FillStyle factory
 * method returns when the enum is initialized. The nested Resolver converts both ways: forward by
 * reading the stored field, and back by scanning the constants for an equal internal object. The
 * static block registers the enum and internal type pair with TypeRegistry.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.FillStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum FillerStyle {

	FILLER_01(FillStyle.filler01()),
	FILLER_02(FillStyle.filler02()),
	FILLER_03(FillStyle.filler03()),
	FILLER_04(FillStyle.filler04()),
	FILLER_05(FillStyle.filler05()),
	FILLER_06(FillStyle.filler06()),
	FILLER_07(FillStyle.filler07()),
	FILLER_08(FillStyle.filler08()),
	FILLER_09(FillStyle.filler09()),
	FILLER_10(FillStyle.filler10()),
	FILLER_11(FillStyle.filler11()),
	FILLER_12(FillStyle.filler12()),
	REPEATER_01(FillStyle.repeater01()),
	REPEATER_02(FillStyle.repeater02()),
	REPEATER_03(FillStyle.repeater03()),
	REPEATER_04(FillStyle.repeater04()),
	REPEATER_05(FillStyle.repeater05()),
	REPEATER_06(FillStyle.repeater06()),
	REPEATER_07(FillStyle.repeater07()),
	REPEATER_08(FillStyle.repeater08()),
	REPEATER_09(FillStyle.repeater09()),
	REPEATER_10(FillStyle.repeater10());
	/**
	 * Internal style this constant stands for; set once by the constructor and read by both
	 * Resolver methods.
	 */
	protected com.belnevo.pelvorix.gauge.desktop.internal.FillStyle underlying = null;

	FillerStyle(com.belnevo.pelvorix.gauge.desktop.internal.FillStyle value) {
		underlying = value;
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(FillerStyle.class, com.belnevo.pelvorix.gauge.desktop.internal.FillStyle.class);
		}
		/**
		 * Null passes through as null; any argument that is not a FillerStyle raises
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object fs) {
			if (fs == null)
			{
				return null;
			}
			if (fs instanceof FillerStyle) {
				return ((FillerStyle)fs).underlying;
			}
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(Object fs) {
			if (fs == null) {
				return null;
			}
			if (fs instanceof com.belnevo.pelvorix.gauge.desktop.internal.FillStyle) {
				// Linear search over the 22 constants using the internal object's equals, so the
				// first match wins; an argument equal to no constant falls through to the
				// exception.
				for (FillerStyle fsm : FillerStyle.values()) {
					if (fs.equals(fsm.underlying)) {
						return fsm;
					}
				}
			}
			throw new IllegalArgumentException();
		}
	}
	static {
		Resolver.init();
	}
}
