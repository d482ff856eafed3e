/*
 * Hosts one BarElement in a control and passes it the control's input, focus, visibility, resize
 * and paint events. The parent, when it is a Paintable2, acts as listener and gets the first
 * chance at each mouse event; if it marks the event handled, processing stops there. Otherwise the
 * current Resizable drag handler gets the event, and a press near the docked edge of a resizeable
 * bar starts a drag. During a drag the BarState.MouseAction flag is set and dragHandler is a
 * BarDragHandler; refreshBarState clears the flag and restores the bar as handler. hitTarget
 * carries the pressed element from mouse down to the matching release.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.BarEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.BarFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.BarState;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ap;
import com.belnevo.sfxnet.internal.MouseButtons;
import com.belnevo.sfxnet.internal.df;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.Keys;
import com.belnevo.sfxnet.internal.ControlStyles;
import com.belnevo.sfxnet.internal.CanvasPaintEventArgs;
import com.belnevo.sfxnet.internal.ControlKeyEventArgs;
import com.belnevo.sfxnet.internal.Cursors;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class BarHolder extends df implements Serializable
{
	private BarElement bar = (BarElement)null;
	/**
	 * Holds the bar itself when it implements Resizable, a BarDragHandler while a drag runs, or
	 * null; each use checks for null.
	 */
	private Resizable dragHandler = (Resizable)null;
	/**
	 * Set from the bar's parent in the constructor. It is not written by writeObject, so it is
	 * null after deserialization.
	 */
	private Paintable2 listener = (Paintable2)null;
	private HitTarget hitTarget = (HitTarget)null;
	private ToolTipsForControl toolTips = (ToolTipsForControl)null;

	public BarHolder(BarElement bar)
	{
		this.toolTips = new ToolTipsForControl(this, bar, Int32.opUnaryNegation(new Int32(1)).copy(), Int32.opUnaryNegation(new Int32(1)).copy());
		// The bar field is still null while these base calls run, so the overrides they may reach
		// (q, j and l) check for a null bar before using it.
		this.a(ControlStyles.Underlying.or(ControlStyles.Underlying.or(ControlStyles.Underlying.or(ControlStyles.ResizeRedraw.mUnderlyingValue, ControlStyles.AllPaintingInWmPaint.mUnderlyingValue), ControlStyles.UserPaint.mUnderlyingValue), ChartDrawingHelper.defaultModes).copy(), new Boolean(true));
		this.a(ControlStyles.Selectable.mUnderlyingValue.copy(), new Boolean(false));
		this.m(new Boolean(false));
		this.bar = bar;
		// The bar is the default drag handler; refreshBarState restores this same choice after a
		// drag ends.
		this.dragHandler = bar instanceof Resizable ? (Resizable)bar : (Resizable)null;
		Object callback = (Object)bar.getParent();
		this.setListener(callback instanceof Paintable2 ? (Paintable2)callback : (Paintable2)null);
	}
	public final BarElement getBar()
	{
		return this.bar;
	}
	@Override
	public Bounds getDisplayRectangle()
	{
		// Reports the client bounds after the bar has applied its margins, not the raw client
		// area.
		return this.getAdjustedBounds();
	}
	@Override
	protected void handleDispose(Boolean value)
	{
		// Tooltips are disposed only on an explicit dispose (true), and always before the base
		// class releases the control.
		if (value.mValue)
		{
			this.toolTips.dispose();
		}
		super.handleDispose(value.copyBoolean());
	}
	@Override
	public void is()
	{
		super.is();
	}
	/**
	 * Switches the same defaultModes style bits that the constructor turns on.
	 */
	public void setDragMode(Boolean value)
	{
		this.a(ChartDrawingHelper.defaultModes.copy(), value.copyBoolean());
	}
	public void setListener(Paintable2 value)
	{
		this.listener = value;
	}
	@Override
	protected void handleKeyDown(ControlKeyEventArgs source)
	{
		super.handleKeyDown(source);
		// Escape only acts while a mouse action is flagged on the bar. The current handler cancels
		// it, and refreshBarState then clears the flag and puts the bar back as handler.
		if (BarState.Underlying.notEqual(BarState.Underlying.and(this.bar.getBarState(), BarState.MouseAction.mUnderlyingValue), new BarState.Underlying(0)).mValue && Keys.Underlying.equal(source.getKeys(), Keys.Escape.mUnderlyingValue).mValue)
		{
			this.dragHandler.onEscape();
			this.refreshBarState();
		}
	}
	@Override
	protected void handleMouseDown(MouseEventArgs args)
	{
		super.handleMouseDown(args);
		// Hit-tests the press so the listener and the later release both see the element under the
		// pointer.
		HitTestResult mouseEvent = this.buildEventArgs(args);
		Object obj = (Object)mouseEvent.getElement();
		// Kept until the matching release in e(MouseEventArgs), which reports it with the event and then
		// clears it.
		this.hitTarget = obj instanceof HitTarget ? (HitTarget)obj : (HitTarget)null;
		if (Object.notEqual((Object)this.listener, (Object)(Paintable2)null).mValue && HitTestResult.notEqual(mouseEvent, (HitTestResult)null).mValue)
		{
			this.listener.onPointerDown(mouseEvent);
			if (mouseEvent.isHandled().mValue)
			{
				return;
			}
		}
		// A drag handler that returns true consumes the press, so no new drag can start.
		if (Object.notEqual((Object)this.dragHandler, (Object)(Resizable)null).mValue && this.dragHandler.onMouseDown(args).mValue)
		{
			return;
		}
		// Only a resizeable bar can start a drag, and startDrag still requires the press to be
		// near the docked edge.
		if (BarFlags.Underlying.notEqual(BarFlags.Underlying.and(this.bar.getBarFlags(), BarFlags.Resizeable.mUnderlyingValue), new BarFlags.Underlying(0)).mValue)
		{
			this.startDrag(args);
		}
	}
	@Override
	protected void handleMouseMove(MouseEventArgs args)
	{
		super.handleMouseMove(args);
		// Moves carry no hit target; only press and release report one.
		HitTestResult mouseEvent = this.createEventArgs(args, (HitTarget)null);
		if (Object.notEqual((Object)this.listener, (Object)(Paintable2)null).mValue && HitTestResult.notEqual(mouseEvent, (HitTestResult)null).mValue)
		{
			this.listener.onPointerMove(mouseEvent);
			if (mouseEvent.isHandled().mValue)
			{
				mouseEvent = (HitTestResult)null;
				return;
			}
		}
		// Tooltips update only when the listener left the move unhandled.
		this.toolTips.checkUpdate();
		// The sizing cursor is only considered while no mouse action runs. When it applies, the
		// drag handler is not told about the move.
		if (BarFlags.Underlying.notEqual(BarFlags.Underlying.and(this.bar.getBarFlags(), BarFlags.Resizeable.mUnderlyingValue), new BarFlags.Underlying(0)).mValue && BarState.Underlying.equal(BarState.Underlying.and(this.bar.getBarState(), BarState.MouseAction.mUnderlyingValue), new BarState.Underlying(0)).mValue && this.applyHitCursor(args).mValue)
		{
			return;
		}
		if (Object.notEqual((Object)this.dragHandler, (Object)(Resizable)null).mValue)
		{
			this.dragHandler.onMouseMove(args);
		}
	}
	@Override
	protected void handleMouseUp(MouseEventArgs args)
	{
		super.handleMouseUp(args);
		// The release reports the element hit at the press, not the one under the pointer now.
		HitTestResult mouseEvent = this.createEventArgs(args, this.hitTarget);
		if (Object.notEqual((Object)this.listener, (Object)(Paintable2)null).mValue && HitTestResult.notEqual(mouseEvent, (HitTestResult)null).mValue)
		{
			this.listener.onPointerUp(mouseEvent);
			if (mouseEvent.isHandled().mValue)
			{
				mouseEvent = (HitTestResult)null;
				return;
			}
		}
		// Records whether the drag handler consumed the release; a consumed release shows no menu.
		Boolean endMove = new Boolean(false);
		if (Object.notEqual((Object)this.dragHandler, (Object)(Resizable)null).mValue)
		{
			endMove.setBool(this.dragHandler.onMouseUp(args));
			// Ends any drag that startDrag began, whatever the handler returned.
			this.refreshBarState();
		}
		// A right-button release the handler did not consume opens the chart's command menu at the
		// pointer position after k. The pressed element is passed only when it is a ChartElement3.
		if (Boolean.negate(endMove).mValue && MouseButtons.Underlying.equal(args.getButton(), MouseButtons.Right.mUnderlyingValue).mValue)
		{
			Point point = new Point(args.getX().copy(), args.getY().copy());
			point.set(this.k(point.copy()));
			Object obj = (Object)mouseEvent.getElement();
			((Chart)this.bar.getParent()).getDraw().showCommandMenu(point.copy(), obj instanceof ChartElement3 ? (ChartElement3)obj : (ChartElement3)null, new Boolean(true));
		}
		// Cleared on every release path except one the listener marked handled, which returns
		// earlier.
		this.hitTarget = (HitTarget)null;
	}
	@Override
	protected void handleMouseClick(MouseEventArgs args)
	{
		super.handleMouseClick(args);
		if (Object.notEqual((Object)this.listener, (Object)(Paintable2)null).mValue)
		{
			// A click reaches the listener through onPointerEnter, with the target kept from the
			// press.
			this.listener.onPointerEnter(this.createEventArgs(args, this.hitTarget));
		}
	}
	@Override
	protected void handleMouseDoubleClick(MouseEventArgs args)
	{
		super.handleMouseDoubleClick(args);
		if (Object.notEqual((Object)this.listener, (Object)(Paintable2)null).mValue)
		{
			// A double click reaches the listener through onPointerLeave, with the target kept
			// from the press.
			this.listener.onPointerLeave(this.createEventArgs(args, this.hitTarget));
		}
	}
	@Override
	protected void handleHandleCreated(EventArgs e)
	{
		if (Object.notEqual((Object)this.dragHandler, (Object)(Resizable)null).mValue)
		{
			this.dragHandler.onHandleCreated();
		}
	}
	@Override
	protected void onLostFocus(EventArgs e)
	{
		super.onLostFocus(e);
		// Losing focus hides any tooltip before the drag handler is told.
		this.toolTips.hide();
		if (Object.notEqual((Object)this.dragHandler, (Object)(Resizable)null).mValue)
		{
			this.dragHandler.onFocusLeave();
		}
	}
	@Override
	protected void handleMouseLeave(EventArgs e)
	{
		super.handleMouseLeave(e);
		if (Object.notEqual((Object)this.dragHandler, (Object)(Resizable)null).mValue)
		{
			this.dragHandler.onMouseLeave();
		}
	}
	@Override
	protected void handleVisibleChanged(EventArgs e)
	{
		super.handleVisibleChanged(e);
		if (BarElement.notEqual(this.bar, (BarElement)null).mValue)
			this.bar.requestLayout(new Boolean(true));
	}
	@Override
	protected void onResize(EventArgs e)
	{
		super.onResize(e);
		// Tells the bar its client area changed. The flag passed is true only when the bar does
		// not size itself.
		this.bar.handleEvent(BarEvent.ChangeClient.mUnderlyingValue.copy(), Boolean.negate(this.bar.getAutoSize()).copyBoolean());
	}
	protected void paint(CanvasPaintEventArgs args)
	{
		GraphicsContext g = new GraphicsContext(args.getCanvas());
		// The bar paints its normal content and its full background here, so paintBackground is
		// left empty.
		this.bar.paintBar(g, PaintBar.Underlying.or(PaintBar.Underlying.or(PaintBar.Normal.mUnderlyingValue, PaintBar.Background.mUnderlyingValue), PaintBar.FullBackground.mUnderlyingValue).copy());
	}
	protected void paintBackground(CanvasPaintEventArgs args)
	{
	}
	/** The holder takes the bar's bounds (its Bounds property). */
	public void updateBounds(Bounds bounds) { setBounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()); }

	private void refreshBarState()
	{
		// Does nothing unless a mouse action is flagged. Otherwise it drops any BarDragHandler in
		// favour of the bar and clears only the MouseAction bit, keeping the other state bits.
		if (BarState.Underlying.notEqual(BarState.Underlying.and(this.bar.getBarState(), BarState.MouseAction.mUnderlyingValue), new BarState.Underlying(0)).mValue)
		{
			this.dragHandler = this.bar instanceof Resizable ? (Resizable)this.bar : (Resizable)null;
			this.bar.setBarState(BarState.Underlying.and(this.bar.getBarState(), BarState.Underlying.not(BarState.MouseAction.mUnderlyingValue)));
		}
	}
	// Lets the bar adjust non-empty client bounds before they are reported.
	private Bounds getAdjustedBounds()
	{
		Bounds targetAdjustment = this.hO().copy();
		// An empty client area (zero width or height) is returned without asking the bar for
		// margins.
		if (Int32.equal(targetAdjustment.getWidth(), new Int32(0)).mValue || Int32.equal(targetAdjustment.height(), new Int32(0)).mValue)
		{
			return targetAdjustment;
		}
		BarElement.MarginArgs e = new BarElement.MarginArgs(targetAdjustment, new Boolean(false));
		this.bar.applyMargins(e);
		targetAdjustment.assign(e.bounds);
		return targetAdjustment;
	}
	/**
	 * Tests whether a point lies near the bar's inner docked edge. For a vertical dock the x
	 * coordinate is used; for a Left dock it is measured from the bar's width, otherwise from 0.
	 * Horizontal docks do the same with y, the height and Top. Example: Left dock with width 30
	 * and x = 28 passes -2 to ap.y, and the result is compared with 4.
	 */
	private Boolean isInDockArea(Int32 x, Int32 y)
	{
		Int32 adjustment = new Int32(0);
		Int32 position = new Int32(0);
		Boolean flag = new Boolean(false);
		flag.setBool(this.bar.isVerticalDock());
		if (flag.mValue)
		{
			if (DockArea.Underlying.equal(this.bar.getDock(), DockArea.Left.mUnderlyingValue).mValue)
			{
				adjustment.assign(this.bar.getBounds().getWidth());
			}
			position.assign(x);
		}
		else
		{
			if (DockArea.Underlying.equal(this.bar.getDock(), DockArea.Top.mUnderlyingValue).mValue)
			{
				adjustment.assign(this.bar.getBounds().height());
			}
			position.assign(y);
		}
		return Int32.less(ap.y(Int32.opSubtraction(position, adjustment).copy()), new Int32(4));
	}
	@Override
	protected void onParentChanged(EventArgs e)
	{
		if (BarElement.notEqual(this.bar, (BarElement)null).mValue)
		{
			this.bar.requestLayout(new Boolean(true));
		}
	}
	@Override
	protected void setVisibleCore(Boolean value)
	{
		if (BarElement.notEqual(this.bar, (BarElement)null).mValue)
		{
			// The bar hears the new visibility before the base control applies it.
			this.bar.handleEvent(BarEvent.VisibleChanged.mUnderlyingValue.copy(), value.copyBoolean());
		}
		super.setVisibleCore(value.copyBoolean());
	}
	@Override
	protected void handleHandleDestroyed(EventArgs e)
	{
		// Stops the tooltip timer once the native handle is gone.
		this.toolTips.stopTimer();
	}
	private void startDrag(MouseEventArgs args)
	{
		// Replaces the handler with a BarDragHandler anchored at the press point and flags the
		// mouse action; refreshBarState undoes both when the drag ends.
		if (this.isInDockArea(args.getX().copy(), args.getY().copy()).mValue)
		{
			this.dragHandler = new BarDragHandler(this.bar, args.getX().copy(), args.getY().copy());
			this.bar.setBarState(BarState.Underlying.or(this.bar.getBarState(), BarState.MouseAction.mUnderlyingValue));
		}
	}
	private Boolean applyHitCursor(MouseEventArgs args)
	{
		if (this.isInDockArea(args.getX().copy(), args.getY().copy()).mValue)
		{
			// A vertically docked bar resizes horizontally, so it gets the west-east cursor; other
			// docks get north-south.
			this.a(this.bar.isVerticalDock().mValue ? Cursors.sizeWeCursor() : Cursors.sizeNsCursor());
			return new Boolean(true);
		}
		this.a(Cursors.getDefault());
		return new Boolean(false);
	}
	private HitTestResult buildEventArgs(MouseEventArgs args)
	{
		HitTarget tag = (HitTarget)null;
		// Hit-testing runs only inside the bar and needs the bar to be a ChartVisual; a miss gives
		// a null target.
		if (this.bar.containsPoint(args.getX().copy(), args.getY().copy()).mValue)
		{
			tag = ((ChartVisual)this.bar).getTargetAt(args.getX().copy(), args.getY().copy());
		}
		return this.createEventArgs(args, tag);
	}
	private HitTestResult createEventArgs(MouseEventArgs args, HitTarget tag)
	{
		return new HitTestResult(args, this, tag);
	}
	@Override
	public Object a(Object source)
	{
		super.a((BarHolder)source);
		this.bar = ((BarHolder)source).bar;
		this.dragHandler = ((BarHolder)source).dragHandler;
		this.listener = ((BarHolder)source).listener;
		this.hitTarget = ((BarHolder)source).hitTarget;
		this.toolTips = ((BarHolder)source).toolTips;
		return this;
	}
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	private static final long serialVersionUID = 1266728020;
	private void writeObject(ObjectOutputStream stream) throws IOException
	{
		// A leading zero byte precedes the fields, and readObject skips it. The fields must be
		// read back in this same order.
		stream.write(0);
		stream.writeObject(bar);
		stream.writeObject(dragHandler);
		stream.writeObject(hitTarget);
		stream.writeObject(toolTips);
	}
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		stream.readByte();
		this.bar = (BarElement)stream.readObject();
		this.dragHandler = (Resizable)stream.readObject();
		this.hitTarget = (HitTarget)stream.readObject();
		this.toolTips = (ToolTipsForControl)stream.readObject();
	}
}
