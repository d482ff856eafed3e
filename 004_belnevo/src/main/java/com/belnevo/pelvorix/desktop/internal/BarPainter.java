/*
 * Holds the state of one painting pass for a series: the target, layout flags, two status flags
 * and several Bounds slots for the area being laid out. The constructor seeds previous, pending
 * and current from one origin and marks the pass ready and dirty. flushPending then commits
 * pending into previous and lets the series reshape pending. a copies another instance field by
 * field, and gk resets the value fields through initialize.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.desktop.internal.Internal.LayoutFlag;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;

public final class BarPainter extends EventArgs {
	public Adornment series = (Adornment)null;
	public AdornmentHost2 context = (AdornmentHost2)null;
	public Bounds pending = new Bounds();
	public Bounds snapshot = new Bounds();
	public Bounds current = new Bounds();
	public Bounds previous = new Bounds();
	public BorderOwner target = (BorderOwner)null;
	public Bounds added = new Bounds();
	public Bounds removed = new Bounds();
	public Boolean dirty = new Boolean(false);
	public Boolean ready = new Boolean(false);
	public LayoutFlag.Underlying flags = new LayoutFlag.Underlying();
	
	public BarPainter(Adornment series0, AdornmentHost2 context0, Bounds origin, BorderOwner target0, LayoutFlag.Underlying flags0) {
		series = series0;
		context = context0;
		previous.assign(origin);
		pending.assign(origin);
		current.assign(origin);
		target = target0;
		ready = new Boolean(true);
		dirty = new Boolean(true);
		flags.a(flags0);
	}
	
	public void flushPending() {
		// previous takes pending before the series can change it, so after the call previous holds
		// the area as it was on entry and pending holds the adjusted one.
		previous.assign(pending);
		dirty = new Boolean(false);
		// Lets the series adjust the pending area for its border adornment.
		if (ready.mValue && Object.notEqual(series, (Adornment)null).mValue) {
			Bounds origin = pending.copy();
			// The series receives pending and a copy of it. After addItem returns, pending takes
			// the bounds left in itemData. Nothing here runs when ready is false or series is
			// null, though dirty is cleared either way.
			Adornment.BoundsArgs itemData = new Adornment.BoundsArgs(AdornmentItem.Border.mUnderlyingValue, pending, origin, new Int32(1));
			
			series.addItem(itemData);
			pending.assign(itemData.bounds);
			origin.assign(itemData.innerBounds);
		}
	}
	
	@Override
	public Object a(Object other) {
		// series, context and target are copied as references, so they end up shared with other.
		// The Bounds, Boolean and flag fields go through assign, setBool and a on this instance's
		// own objects.
		super.a((BarPainter)other);
		series = ((BarPainter)other).series;
		context = ((BarPainter)other).context;
		pending.assign(((BarPainter)other).pending);
		snapshot.assign(((BarPainter)other).snapshot);
		current.assign(((BarPainter)other).current);
		previous.assign(((BarPainter)other).previous);
		target = ((BarPainter)other).target;
		added.assign(((BarPainter)other).added);
		removed.assign(((BarPainter)other).removed);
		dirty.setBool(((BarPainter)other).dirty);
		ready.setBool(((BarPainter)other).ready);
		flags.a(((BarPainter)other).flags);
		
		return this;
	}
	
	@Override
	public void gk() {
		super.gk();
		initialize();
	}
	
	/**
	 * Puts a new default object into every value field instead of resetting the old one in place,
	 * so anyone still holding an old Bounds keeps it unchanged; series, context and target are
	 * left as they were.
	 */
	public void initialize() {
		pending = new Bounds();
		snapshot = new Bounds();
		current = new Bounds();
		previous = new Bounds();
		added = new Bounds();
		removed = new Bounds();
		dirty = new Boolean();
		ready = new Boolean();
		flags = new LayoutFlag.Underlying();
	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}
}
