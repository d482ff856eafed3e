/*
 * Event arguments carrying an integer rectangle given by its left, top, right and bottom edges,
 * plus a handled flag that a handler can set and the raiser can read back.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class BoundsEventArgs extends EventArgs
{
	private Int32 left = new Int32(0);
	private Int32 right = new Int32(0);
	private Int32 top = new Int32(0);
	private Int32 bottom = new Int32(0);
	private com.belnevo.sfxnet.System.Boolean handled = new com.belnevo.sfxnet.System.Boolean(false);

	/**
	 * Parameters come in left, top, right, bottom order, not the field order; each value goes
	 * through set into the field's own Int32.
	 */
	public BoundsEventArgs(Int32 leftPx, Int32 topPx, Int32 rightPx, Int32 bottomPx)
	{
		this.left.set(leftPx);
		this.right.set(rightPx);
		this.top.set(topPx);
		this.bottom.set(bottomPx);
	}

	/**
	 * Getters return the stored Int32 and Boolean objects themselves, so calling set on a returned
	 * object changes these arguments.
	 */
	public final com.belnevo.sfxnet.System.Boolean getHandled() { return this.handled; }
	public final void setHandled(com.belnevo.sfxnet.System.Boolean value) { this.handled.set(value); }
	public Int32 getLeft() { return this.left; }
	public Int32 getTop() { return this.top; }
	public Int32 getRight() { return this.right; }
	public Int32 getBottom() { return this.bottom; }

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
	{
		super.assign((BoundsEventArgs) source);
		this.left.set(((BoundsEventArgs) source).left);
		this.right.set(((BoundsEventArgs) source).right);
		this.top.set(((BoundsEventArgs) source).top);
		this.bottom.set(((BoundsEventArgs) source).bottom);
		this.handled.set(((BoundsEventArgs) source).handled);
		return (com.belnevo.sfxnet.System.Object) this;
	}

	@Override
	public void initializeFields()
	{
		super.initializeFields();
		resetFields();
	}

	/**
	 * Swaps in new objects rather than setting the old ones, so objects handed out earlier by the
	 * getters no longer track this instance.
	 */
	public void resetFields()
	{
		this.left = new Int32();
		this.right = new Int32();
		this.top = new Int32();
		this.bottom = new Int32();
		this.handled = new com.belnevo.sfxnet.System.Boolean();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
}
