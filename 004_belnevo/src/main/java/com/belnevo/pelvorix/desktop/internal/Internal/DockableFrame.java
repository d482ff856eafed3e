/*
 * Adapts a layout host into a dock frame that keeps the host's control list in step with docked
 * bars. The constructor takes both the host and its control list; setItemVisible adds a bar's
 * control to that list, and addEntry takes it back out before the base class handles the bar.
 * notifyChanged empties the list and, when destroy is set, disposes both the controls and the
 * disposable theme entries. The clip always comes from the host's client area.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.IDockBar;
import com.belnevo.pelvorix.desktop.internal.LayoutHost;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.RuntimeContext.ControlList;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Bounds;

public final class DockableFrame extends DockableFrameCore
		implements java.io.Serializable {
	

	/**
	 * The constructor argument seen as a RuntimeContext; it supplies the clip, the visibility
	 * state and the refresh calls.
	 */
	private RuntimeContext host2 = (RuntimeContext) null;
	private ControlList controls = (ControlList) null;

	
	/**
	 * The host must also implement RuntimeContext, or the cast throws ClassCastException.
	 */
	public DockableFrame(LayoutHost host) {
		super((LayoutHost) host);
		host2 = (RuntimeContext) host;
		// Needs host2 set first, so the base constructor runs, then the cast, then this read.
		controls = (ControlList) host2.getControls();
	}

	public final ControlList getControls() {
		return controls;
	}

	public final void setControls(ControlList pValue) {
		controls = (ControlList) pValue;
	}

	public final RuntimeContext getHost() {
		return host2;
	}

	@Override
	public final Bounds getClip() {
		// Read from the host on every call rather than stored, so setClip has no effect on what
		// this returns.
		return host2.getClientBounds();
	}

	@Override
	public final void setClip(Bounds pValue) {
		
	}

	@Override
	public final void setItemVisible(IDockBar bar,
			com.belnevo.sfxnet.System.Boolean flag) {
		RuntimeContext control2 = (RuntimeContext) bar.getControl();
		// A control being shown is first set to invisible before it joins the list; a hidden one
		// is added as it is.
		if (((com.belnevo.sfxnet.System.Boolean) flag).mValue) {
			control2.setVisible(new com.belnevo.sfxnet.System.Boolean(false));
		}
		controls.Add(control2);
		super.setItemVisible(bar, flag.cloneBool());
		// Afterwards the bar is told whether the host itself is visible now.
		bar.handleEvent(BarEvent.ParentVisible.mUnderlyingValue,
				host2.isVisible().cloneBool());
	}

	@Override
	public final void removeEntry(IDockBar bar) {
		host2.refresh();
	}

	@Override
	public final void notifyChanged(com.belnevo.sfxnet.System.Boolean destroy,
			com.belnevo.sfxnet.System.Object o) {
		ControlList collection2 = (ControlList) controls;
		// Walks from the last index down to 0; with an empty list i starts at -1 and the body
		// never runs.
		for (Int32 i = Int32.subtract(collection2.getCount(), new Int32(1)).cloneInt(); Int32.greaterOrEqual(
				i, new Int32(0)).mValue; Int32.postDecrement(i)) {
			RuntimeContext control2 = (RuntimeContext) collection2.getItem(i.cloneInt());
			if (((com.belnevo.sfxnet.System.Boolean) destroy).mValue) {
				control2.dispose();
			}
		}
		// The list is cleared whether or not its controls were disposed.
		collection2.Clear();
		if (((com.belnevo.sfxnet.System.Boolean) destroy).mValue) {
			{
				Enumerator en = (Enumerator) getTheme()
						.getEnumerator();
				while (com.belnevo.sfxnet.System.Boolean
						.isEqual((com.belnevo.sfxnet.System.Boolean) en.moveNext(),
								new com.belnevo.sfxnet.System.Boolean(true))
						.mValue) {
					com.belnevo.sfxnet.System.Object obj2 = en.getCurrent();
					// Entries that are not Disposable are skipped.
					Disposable disposable = obj2 instanceof Disposable ? (Disposable) obj2
							: (Disposable) null;
					if (com.belnevo.sfxnet.System.Object
							.isNotEqual(disposable,
									(Disposable) null)
							.mValue) {
						disposable.dispose();
					}
				}
			}
		}
		super.notifyChanged(((com.belnevo.sfxnet.System.Boolean) destroy)
				.cloneBool(), o);
	}

	@Override
	public final void addEntry(IDockBar bar) {
		controls.remove((RuntimeContext) bar.getControl());
		super.addEntry(bar);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
		super.copyFrom((DockableFrame) source);
		host2 = ((DockableFrame) source).host2;
		// Takes over the source's references, so both frames then point to the same host and the
		// same control list.
		controls = ((DockableFrame) source).controls;
		return this;
	}

	public static Assembly GetAssembly() {
		return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
	}

	private static final long serialVersionUID = -1980944170L;
	/**
	 * This method is intended for the serialization implementation
	 */
	private void writeObject(java.io.ObjectOutputStream out)
			throws java.io.IOException {
		// write(int) emits a single byte, which readObject reads back and discards; only the
		// control list follows it, and host2 is neither written nor read.
		out.write((int) 0);
		out.writeObject(controls );
	}

	/**
	 * This method is intended for the deserialization implementation
	 */
	private void readObject(java.io.ObjectInputStream in)
			throws java.io.IOException, ClassNotFoundException {
		in.readByte();
		controls = (ControlList) in.readObject();
	}
}
