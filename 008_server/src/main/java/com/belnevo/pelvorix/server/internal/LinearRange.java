/*
 * Supplies random plot values from a fixed range. setRange stores the bounds, and fillValues
 * writes one random value between them. getCount and getDimension both report -1, and getLabel
 * gives no labels.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PseudoRandom;

public final class LinearRange extends Object implements IPlotSource {
	private double span = 0.0;
	private double offset = 0.0;

	public int getCount() {
		return -1;
	}

	public int getDimension() {
		return -1;
	}

	public void fillValues(double[] bounds, PseudoRandom refresh, int rs, int lc, int hc, int eb) {
		// Writes only bounds[1] and ignores the other arguments. Example: offset 1, span 5 and
		// nextDouble 0.5 give 1 + 0.5 * 4 = 3.
		bounds[1] = this.offset + refresh.nextDouble() * (this.span - this.offset);
	}

	public void setRange(double inf, double sup) {
		// offset holds the lower bound and span the upper bound: setRange(2, 10) gives offset 2 and span 10.
		this.offset = inf;
		this.span = sup;
	}

	public String getLabel(int point) {
		return null;
	}

	@Override
	public Object assignFrom(Object eo) {
		super.assignFrom(eo);

		LinearRange source = (LinearRange) eo;

		this.span = source.span;
		this.offset = source.offset;

		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}
}
