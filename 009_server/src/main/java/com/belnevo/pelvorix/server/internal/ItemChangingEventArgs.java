/*
 * Event data for a pending change to a span of items. The constructor fills the owner, start and
 * end indices and a point-valued range, which are then read-only, and handlers may raise the
 * cancel flag to veto the change. Start, end, range and cancel live in boxes the instance creates
 * itself and are filled through set, while the owner reference is stored as given.
 */
package com.belnevo.pelvorix.server.internal;

public final class ItemChangingEventArgs extends com.belnevo.sfxnet.System.EventArgs
{

	private com.belnevo.sfxnet.internal.GraphicsHandle owner = (com.belnevo.sfxnet.internal.GraphicsHandle)null;

	private com.belnevo.sfxnet.System.Int32 startIndex = new com.belnevo.sfxnet.System.Int32(0);

	private com.belnevo.sfxnet.System.Int32 endIndex = new com.belnevo.sfxnet.System.Int32(0);

	private com.belnevo.sfxnet.internal.PointF range = new com.belnevo.sfxnet.internal.PointF();

	private com.belnevo.sfxnet.System.Boolean cancel = new com.belnevo.sfxnet.System.Boolean(false);

	public com.belnevo.sfxnet.System.Int32 getStartIndex()
	{
		return startIndex;
	}

	public com.belnevo.sfxnet.System.Int32 getEndIndex()
	{
		return endIndex;
	}

	public com.belnevo.sfxnet.internal.GraphicsHandle getOwner()
	{
		return owner;
	}

	public com.belnevo.sfxnet.internal.PointF getRange()
	{
		return range;
	}

	/**
	 * Runs the base copy, then takes every field from the source; the owner becomes the same
	 * reference and the rest are set into this instance's boxes. A source of another type fails
	 * the cast with ClassCastException.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object for_assignment)
	{
		super.assignFrom((ItemChangingEventArgs)for_assignment);
		this.owner = ((ItemChangingEventArgs)for_assignment).owner;
		this.startIndex.set(((ItemChangingEventArgs)for_assignment).startIndex);
		this.endIndex.set(((ItemChangingEventArgs)for_assignment).endIndex);
		this.range.set(((ItemChangingEventArgs)for_assignment).range);
		this.cancel.set(((ItemChangingEventArgs)for_assignment).cancel);
		return this;
	}

	public com.belnevo.sfxnet.System.Boolean isCancelled()
	{
		return cancel;
	}

	/**
	 * A handler vetoes the change here; the flag starts false and is read back only through
	 * isCancelled and assignFrom.
	 */
	public void setCancelled(com.belnevo.sfxnet.System.Boolean value)
	{
		cancel.set(value);
	}

	public ItemChangingEventArgs(com.belnevo.sfxnet.internal.GraphicsHandle owner, com.belnevo.sfxnet.System.Int32 startIndex, com.belnevo.sfxnet.System.Int32 endIndex, com.belnevo.sfxnet.internal.PointF range)
	{
		this.owner = owner;
		this.startIndex.set(startIndex);
		this.endIndex.set(endIndex);
		this.range.set(range);
	}

	/**
	 * Installs fresh default boxes instead of writing into the old ones, so a box handed out
	 * earlier by a getter keeps its value; the owner field is not touched.
	 */
	@Override
	public void reset()
	{
		super.reset();
		this.startIndex = new com.belnevo.sfxnet.System.Int32();
		this.endIndex = new com.belnevo.sfxnet.System.Int32();
		this.range = new com.belnevo.sfxnet.internal.PointF();
		this.cancel = new com.belnevo.sfxnet.System.Boolean();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}

}
