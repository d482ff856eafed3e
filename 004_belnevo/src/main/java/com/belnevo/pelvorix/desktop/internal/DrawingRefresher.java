/*
 * Wraps a window procedure so that, for message 530, the given Draw has enableRepaintAll called
 * once the base handler has processed the message. The Draw comes in at construction, is copied by
 * a, and is written out through custom serialization.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.df;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class DrawingRefresher extends df implements Serializable {
	private Draw drawing = (Draw)null;
	
	private static final long serialVersionUID = -207888919L;
	
	public DrawingRefresher(Draw value) {
		drawing = value;
	}
	
	@Override
	protected void wndProc(e eventData) {
		// The base handler works on a new e built from the caller's vk, and its vk is handed back
		// through a before the message number is tested.
		e eventData0 = new e(eventData.vk);
		
		super.wndProc(eventData0);
		eventData.vk.a(eventData0.vk);
		// 530 is WM_EXITMENULOOP
		if (Int32.equal(eventData.vk.di(), new Int32(530)).mValue)
			drawing.enableRepaintAll();
	}
	
	@Override
	public Object a(Object other) {
		super.a((DrawingRefresher)other);
		drawing = ((DrawingRefresher)other).drawing;
		
		return this;
	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}
	
	/**
	 * Writes a single 0 byte ahead of the Draw; readObject reads that byte first, so the two
	 * methods must keep the same order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.write(0);
		out.writeObject(drawing);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		int version = in.readByte();
		
		drawing = (Draw) in.readObject();
	}
}
