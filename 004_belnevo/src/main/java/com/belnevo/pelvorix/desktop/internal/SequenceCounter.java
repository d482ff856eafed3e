/*
 * Counts positions from -1 up to limit - 1 as an enumerator over indices, with no collection
 * behind it. moveNext (aX) steps forward, getCurrent (aW) reports the position and reset (aY)
 * returns it to -1, so a read before the first moveNext gives -1. a copies both counters from
 * another instance, and the counters are written out through custom serialization.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ax;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SequenceCounter extends Object implements ax, com.belnevo.sfxnet.internal.Enumerator, Serializable {
	private Int32 limit = new Int32(0);
	private Int32 current = new Int32(0);
	
	private static final long serialVersionUID = 704241798L;
	
	public SequenceCounter(Int32 limit0) {
		limit.assign(limit0);
		current.assign(Int32.opUnaryNegation(new Int32(1)));
	}
	
	public Object aW() {
		// Returns the counter's own current field, typed as Object, rather than a separate value.
		return current;
	}
	
	private Int32 getCurrentValue() {
		return current;
	}
	
	// Advances while the position is still below limit - 1.
	public Boolean aX() {
		// With limit 3 the position goes -1, 0, 1, 2 over three true calls, and the fourth call
		// returns false without moving. With limit 0 or below, the first call already returns
		// false because -1 is not below limit - 1.
		if (Int32.less(current, Int32.opSubtraction(limit, new Int32(1))).mValue) {
			Int32.increment(current);
			return new Boolean(true);
		}
		else
			return new Boolean(false);
	}
	
	// Moves back to the position before the first element (-1).
	public void aY() {
		current.assign(Int32.opUnaryNegation(new Int32(1)));
	}

	// The same steps under the runtime Enumerator's names.
	public Object getCurrent() { return aW(); }
	public Boolean moveNext() { return aX(); }
	public void reset() { aY(); }
	
	@Override
	public Object a(Object other) {
		super.a((SequenceCounter)other);
		limit.assign(((SequenceCounter)other).limit);
		current.assign(((SequenceCounter)other).current);
		
		return this;
	}
	
	@Override
	public void gk() {
		super.gk();
		initialize();
	}
	
	/**
	 * Replaces limit and current with new default Int32 objects. readObject calls this first and
	 * then sets both fields from the stream.
	 */
	public void initialize() {
		limit = new Int32();
		current = new Int32();
	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}
	
	/**
	 * One 0 byte precedes limit and current, in the same order in which readObject reads them
	 * back.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.write(0);
		out.writeObject(limit);
		out.writeObject(current);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		int version = in.readByte();
		
		initialize();
		
		limit = (Int32) in.readObject();
		current = (Int32) in.readObject();
	}
}
