/*
 * Carries one label's text, a first and last index and an Axis through an event. A handler can
 * replace the text with setLabel, which also raises labelChanged, or mark the event handled. The a
 * override copies every field from another instance, and gk resets the index and flag objects
 * through resetFields.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class LabelEventArgs extends EventArgs {
	private Int32 firstIndex = new Int32(0);
	private Int32 lastIndex = new Int32(0);
	private Axis axis = (Axis) null;
	private com.belnevo.sfxnet.System.String label = (com.belnevo.sfxnet.System.String) null;
	private com.belnevo.sfxnet.System.Boolean handled = new com.belnevo.sfxnet.System.Boolean(false);
	private com.belnevo.sfxnet.System.Boolean labelChanged = new com.belnevo.sfxnet.System.Boolean(false);

	/**
	 * The indices are copied into this object's own Int32 fields with assign, while the label and
	 * axis are kept by reference.
	 */
	public LabelEventArgs(com.belnevo.sfxnet.System.String paramString, Int32 paramInt32,
			Int32 paramInt321, Axis paramAxis) {
		label = paramString;
		firstIndex.assign(paramInt32);
		lastIndex.assign(paramInt321);
		axis = paramAxis;
	}

	public com.belnevo.sfxnet.System.Boolean isLabelChanged() {
		return labelChanged;
	}

	public com.belnevo.sfxnet.System.String getLabel() {
		return label;
	}

	public void setLabel(com.belnevo.sfxnet.System.String paramString) {
		label = paramString;
		// A fresh Boolean replaces the field, so a value fetched earlier from isLabelChanged stays
		// false. setHandled, by contrast, writes into the object that isHandled hands out.
		labelChanged = new com.belnevo.sfxnet.System.Boolean(true);
	}

	public Int32 getFirstIndex() {
		return firstIndex;
	}

	public Int32 getLastIndex() {
		return lastIndex;
	}

	public com.belnevo.sfxnet.System.Boolean isHandled() {
		return handled;
	}

	public void setHandled(com.belnevo.sfxnet.System.Boolean paramBoolean) {
		handled.setBool(paramBoolean);
	}

	public Axis getAxis() {
		return axis;
	}

	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object paramObject) {
		super.a((LabelEventArgs) paramObject);
		firstIndex.assign(((LabelEventArgs) paramObject).firstIndex);
		lastIndex.assign(((LabelEventArgs) paramObject).lastIndex);
		axis = ((LabelEventArgs) paramObject).axis;
		label = ((LabelEventArgs) paramObject).label;
		handled.setBool(((LabelEventArgs) paramObject).handled);
		labelChanged.setBool(((LabelEventArgs) paramObject).labelChanged);
		return this;
	}

	@Override
	public void gk() {
		super.gk();
		resetFields();
	}

	/**
	 * Label and axis are not touched here, so after gk they keep their last values while the
	 * indices and both flags become fresh defaults.
	 */
	public void resetFields() {
		firstIndex = new Int32();
		lastIndex = new Int32();
		handled = new com.belnevo.sfxnet.System.Boolean();
		labelChanged = new com.belnevo.sfxnet.System.Boolean();
	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}
}
