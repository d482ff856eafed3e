package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

import javax.swing.JComponent;

/**
 * .NET's Control under the name the desktop chart's controls (the chart's drawing area, a bar's
 * holder) extend; all of it is RuntimeContext's, with .NET's Control members under the short
 * names those controls call and override:
 * <ul>
 * <li>hooks: handleMouseDown/Move/Up, handleMouseClick, handleMouseDoubleClick, handleMouseLeave,
 * handleKeyDown, handleHandleCreated, onCreateControl (after handleHandleCreated),
 * handleHandleDestroyed, onLostFocus, handleVisibleChanged, onParentChanged, onResize,
 * handleDispose(disposing), setVisibleCore(visible), wndProc(m);</li>
 * <li>members: a(styles, on) SetStyle, a(cursor) Cursor, ir() ResetCursor, c(size) Size,
 * m(visible) Visible, l(enabled) Enabled, hO() ClientRectangle, getDisplayRectangle(), hQ()
 * Controls, is() Refresh, io()/iq()/iv() Invalidate, i(rect) Invalidate(rect), il()
 * CreateGraphics, j(rect) RectangleToScreen, j(point) PointToClient, k(point) PointToScreen,
 * iu()/it() SuspendLayout/ResumeLayout(false), static ie() ModifierKeys.</li>
 * </ul>
 * The mouse hooks are raised from the attached component's mouse events. A control without a
 * component of its own is painted as part of its parent, so invalidating it repaints the parent.
 */
public class df extends RuntimeContext
{
	private static final long serialVersionUID = 1L;

	private int styles;

	public df()
	{
	}

	@Override
	public void attachComponent(JComponent component)
	{
		super.attachComponent(component);
		java.awt.event.MouseAdapter mouse = new java.awt.event.MouseAdapter()
		{
			@Override
			public void mousePressed(java.awt.event.MouseEvent ev) { handleMouseDown(toArgs(ev)); }

			@Override
			public void mouseReleased(java.awt.event.MouseEvent ev) { handleMouseUp(toArgs(ev)); }

			@Override
			public void mouseClicked(java.awt.event.MouseEvent ev)
			{
				if (ev.getClickCount() == 2) handleMouseDoubleClick(toArgs(ev));
				else handleMouseClick(toArgs(ev));
			}

			@Override
			public void mouseMoved(java.awt.event.MouseEvent ev) { handleMouseMove(toArgs(ev)); }

			@Override
			public void mouseDragged(java.awt.event.MouseEvent ev) { handleMouseMove(toArgs(ev)); }

			@Override
			public void mouseExited(java.awt.event.MouseEvent ev) { handleMouseLeave(new EventArgs()); }
		};
		component.addMouseListener(mouse);
		component.addMouseMotionListener(mouse);
	}

	/** The mouse event as the hooks get it: .NET's button bits (Left 0x100000, Right 0x200000, Middle 0x400000). */
	private static MouseEventArgs toArgs(java.awt.event.MouseEvent ev)
	{
		int button = javax.swing.SwingUtilities.isLeftMouseButton(ev) ? 0x100000
				: javax.swing.SwingUtilities.isRightMouseButton(ev) ? 0x200000
				: javax.swing.SwingUtilities.isMiddleMouseButton(ev) ? 0x400000 : 0;
		return new MouseEventArgs(new MouseButtons.Underlying(button), new Int32(ev.getClickCount()), new Int32(ev.getX()), new Int32(ev.getY()), new Int32(0));
	}

	protected void handleMouseDown(MouseEventArgs e) { }
	protected void handleMouseMove(MouseEventArgs e) { }
	protected void handleMouseUp(MouseEventArgs e) { }
	protected void handleMouseClick(MouseEventArgs e) { }
	protected void handleMouseDoubleClick(MouseEventArgs e) { }
	protected void handleMouseLeave(EventArgs e) { }

	protected void handleKeyDown(ControlKeyEventArgs e) { }

	@Override
	protected void onKeyDown(KeyEventArgs e)
	{
		ControlKeyEventArgs args = new ControlKeyEventArgs(e.getKeyCode().mValue);
		handleKeyDown(args);
		e.setHandled(args.isHandled());
	}

	@Override
	protected void onHandleCreated(EventArgs e)
	{
		handleHandleCreated(e);
		onCreateControl(e);
	}

	protected void handleHandleCreated(EventArgs e) { super.onHandleCreated(e); }
	protected void onCreateControl(EventArgs e) { }

	@Override
	protected void onHandleDestroyed(EventArgs e) { handleHandleDestroyed(e); }

	protected void handleHandleDestroyed(EventArgs e) { super.onHandleDestroyed(e); }

	@Override
	protected void onFocusLeave(EventArgs e) { onLostFocus(e); }

	protected void onLostFocus(EventArgs e) { super.onFocusLeave(e); }

	@Override
	protected void onVisibleChanged(EventArgs e) { handleVisibleChanged(e); }

	protected void handleVisibleChanged(EventArgs e) { super.onVisibleChanged(e); }

	@Override
	protected void subscribeParentChanges(EventArgs e) { onParentChanged(e); }

	protected void onParentChanged(EventArgs e) { super.subscribeParentChanges(e); }

	@Override
	public void onResized(EventArgs e) { onResize(e); }

	protected void onResize(EventArgs e) { super.onResized(e); }

	@Override
	protected void onDispose(Boolean disposing) { handleDispose(disposing); }

	protected void handleDispose(Boolean disposing) { super.onDispose(disposing); }

	public void m(Boolean visible) { setVisibleCore(visible); }

	protected void setVisibleCore(Boolean visible) { setVisible(visible); }

	public void l(Boolean enabled) { setEnabled(enabled); }

	/** Sets or clears the styles; Opaque and Selectable show on the attached component. */
	public void a(ControlStyles.Underlying flags, Boolean value)
	{
		styles = value.mValue ? styles | flags.mValue : styles & ~flags.mValue;
		if (getComponent() != null)
		{
			getComponent().setOpaque((styles & ControlStyles.Opaque.mUnderlyingValue.mValue) != 0);
			getComponent().setFocusable((styles & ControlStyles.Selectable.mUnderlyingValue.mValue) != 0);
		}
	}

	public void a(Cursor cursor) { setCursor(cursor); }

	public void ir() { setCursor(Cursors.getDefault()); }

	public void c(Size size) { setSize(size); }

	public Bounds hO() { return new Bounds(new Int32(0), new Int32(0), getWidth(), getHeight()); }

	public Bounds getDisplayRectangle() { return hO(); }

	public Bounds getBounds() { Bounds b = super.getBounds(); return new Bounds(b.getX(), b.getY(), b.getWidth(), b.getHeight()); }

	public ControlList hQ() { return controls(); }

	public void is() { super.refresh(); }

	public void io() { invalidate(); }

	public void iq() { invalidate(); }

	public void iv() { invalidate(); }

	public void i(Bounds area) { invalidate(area); }

	@Override
	public void invalidate()
	{
		if (getComponent() == null && getParent() != null)
		{
			getParent().invalidate();
			return;
		}
		super.invalidate();
	}

	/** Graphics on the attached component; without one, on a 1x1 image, for measuring. */
	public Canvas il()
	{
		com.belnevo.sfxnet.System.Drawing.Graphics g = createGraphics();
		if (g != null)
		{
			return new Canvas(g.getGraphics2D());
		}
		return new Canvas(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB).createGraphics());
	}

	public Bounds j(Bounds client)
	{
		Bounds b = rectangleToScreen(client);
		return new Bounds(b.getX(), b.getY(), b.getWidth(), b.getHeight());
	}

	public Point j(Point screen)
	{
		PointD p = pointToClient(new PointD(screen.getX(), screen.getY()));
		return new Point(p.getX(), p.getY());
	}

	public Point k(Point client)
	{
		PointD p = pointToScreen(new PointD(client.getX(), client.getY()));
		return new Point(p.getX(), p.getY());
	}

	public void iu() { suspendLayout(); }

	public void it() { resumeLayout(new Boolean(false)); }

	public static Keys.Underlying ie() { return new Keys.Underlying(getModifierKeys().mValue); }

	/**
	 * .NET's Message as a control's WndProc gets it: di() is the message number (Msg), a(m) takes
	 * m's number and parameters. Swing has no window messages; the desktop controls get the ones
	 * their Swing counterparts stand for (a closing context menu's WM_EXITMENULOOP, 530).
	 */
	public static class WindowMessage
	{
		private int msg;
		private long wParam;
		private long lParam;

		public WindowMessage(int msg)
		{
			this.msg = msg;
		}

		public Int32 di() { return new Int32(msg); }

		public void a(WindowMessage m)
		{
			msg = m.msg;
			wParam = m.wParam;
			lParam = m.lParam;
		}
	}

	/** The message passed by reference (ref Message): vk is the message the handler reads and may replace. */
	public static class e
	{
		public WindowMessage vk;

		public e(WindowMessage vk)
		{
			this.vk = vk;
		}
	}

	/** WndProc: the default handling of a window message, which on Swing has nothing left to do. */
	protected void wndProc(e m) { }
}
