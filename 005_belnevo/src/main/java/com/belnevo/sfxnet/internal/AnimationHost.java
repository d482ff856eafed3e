package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;

import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.MouseInfo;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * The control the gauges draw in (.NET's Control as the gauges use it). It keeps its own size,
 * colours, styles, parent and child controls; it is shown through the Swing component handed to
 * initializeComponent, which it repaints when invalidated and whose paint it turns into onPaint.
 */
public abstract class AnimationHost extends com.belnevo.sfxnet.System.Object implements Serializable
{
	private static final long serialVersionUID = 1L;

	private transient JComponent component;
	private transient Cursor cursor;
	private AnimationHost parent;
	private final ControlList controls = new ControlList();
	private int width;
	private int height;
	private Color backColor = getDefaultBackColor();
	private Image backgroundImage;
	private int styles;
	private int layoutSuspended;
	private boolean enabled = true;
	private MethodDelegate sizeChangedHandlers;
	private ContextMenu contextMenu;
	private transient MouseAdapter contextMenuTrigger;
	/** The modifier keys held at the last mouse or key event seen by a component showing a control. */
	private static volatile int modifierKeys;

	/** Takes the default size the control type gives. */
	protected AnimationHost()
	{
		Size size = getDefaultSize();
		width = size.getWidth().mValue;
		height = size.getHeight().mValue;
	}

	protected AnimationHost(int initMode)
	{
		this();
	}

	/** .NET's SystemColors.Control, the back colour of a control nobody set one for. */
	public static Color getDefaultBackColor()
	{
		return Color.fromRgb(new Int32(240), new Int32(240), new Int32(240));
	}

	/** Where the mouse pointer is on the screen; with no screen there is no pointer, and it is at the origin. */
	public static Point getCursorPosition()
	{
		if (GraphicsEnvironment.isHeadless())
		{
			return new Point(0, 0);
		}
		java.awt.Point p = MouseInfo.getPointerInfo().getLocation();
		return new Point(p.x, p.y);
	}

	/** The Swing component the control is shown through; null before it has one. */
	public JComponent getComponent()
	{
		return component;
	}

	/** The pointer shown over the component; null for the default one. */
	public Cursor getCurrentCursor()
	{
		return cursor;
	}

	public void setCurrentCursor(Cursor value)
	{
		cursor = value;
		if (component != null)
		{
			component.setCursor(value == null ? null : value.getAwtCursor());
		}
	}

	/** A point on the screen in the component's own coordinates; as it is while the component is not on screen. */
	public Point pointToClient(Point screenPoint)
	{
		if (component == null || !component.isShowing())
		{
			return screenPoint.copy();
		}
		java.awt.Point p = Point.toJava(screenPoint);
		SwingUtilities.convertPointFromScreen(p, component);
		return Point.fromJava(p);
	}

	protected Size getDefaultSize()
	{
		return new Size(0, 0);
	}

	public Type getType()
	{
		return Type.typeOf(getClass());
	}

	// ----- the Swing component it is shown through

	public void initializeComponent(JComponent component)
	{
		this.component = component;
		this.contextMenuTrigger = new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e) { modifierKeys = toKeys(e); showContextMenu(e); }

			@Override
			public void mouseClicked(MouseEvent e)
			{
				modifierKeys = toKeys(e);
				onActivated(new MouseEventArgs(toButton(e), new Int32(e.getClickCount()), new Int32(e.getX()), new Int32(e.getY()), new Int32(0)));
			}

			@Override
			public void mouseReleased(MouseEvent e) { showContextMenu(e); }
		};
		component.addMouseListener(contextMenuTrigger);
	}

	/** The menu shown on a right click over the component; null for none. */
	public void setContextMenu(ContextMenu value)
	{
		contextMenu = value;
	}

	/** The modifier keys (Shift, Control, Alt) held at the last mouse event over a control. */
	public static Keys.Underlying getModifierKeys()
	{
		return new Keys.Underlying(modifierKeys);
	}

	private static int toKeys(InputEvent e)
	{
		return (e.isShiftDown() ? Keys.Shift.mUnderlyingValue.mValue : 0)
			| (e.isControlDown() ? Keys.Control.mUnderlyingValue.mValue : 0)
			| (e.isAltDown() ? Keys.Alt.mUnderlyingValue.mValue : 0);
	}

	private static MouseButtons.Underlying toButton(MouseEvent e)
	{
		switch (e.getButton())
		{
			case MouseEvent.BUTTON1: return MouseButtons.Left.mUnderlyingValue.copy();
			case MouseEvent.BUTTON2: return MouseButtons.Middle.mUnderlyingValue.copy();
			case MouseEvent.BUTTON3: return MouseButtons.Right.mUnderlyingValue.copy();
			default: return MouseButtons.None.mUnderlyingValue.copy();
		}
	}

	/** A click on the control; nothing subscribes to it here, a control that answers clicks overrides this. */
	protected void onActivated(MouseEventArgs e)
	{
	}

	private void showContextMenu(MouseEvent e)
	{
		if (e.isPopupTrigger() && contextMenu != null)
		{
			contextMenu.toPopupMenu().show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/** Hands the control the Swing component that shows it. */
	public void copyFrom(JComponent component)
	{
		initializeComponent(component);
	}

	/** Copies nothing of its own: the control's state stays with each control. */
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
	{
		return this;
	}

	/** Puts back the size the control type gives; subclasses remake their own fields. */
	public void reinitialize()
	{
		Size size = getDefaultSize();
		setSize(size.getWidth().mValue, size.getHeight().mValue);
	}

	/** Graphics on the component's screen area, or null while it is not shown. */
	public Graphics2 getGraphics()
	{
		if (component == null || !component.isDisplayable())
		{
			return null;
		}
		return new Graphics2((Graphics2D) component.getGraphics());
	}

	/** Draws the control on the graphics given, all of its client area. */
	public void paint(Graphics2D g)
	{
		onPaint(new PaintEventArgs(new Graphics2(g), getClientBounds()));
	}

	/** Nothing subscribes to a control's own paint here; a control that draws overrides this. */
	protected void onPaint(PaintEventArgs e)
	{
	}

	/** Asks for a repaint of the component showing the control. */
	public void invalidate()
	{
		if (component != null)
		{
			component.repaint();
		}
	}

	/** Asks for a repaint of that area of the control. */
	public void invalidate(Bounds area)
	{
		if (component != null)
		{
			component.repaint(area.getX().mValue, area.getY().mValue, area.getWidth().mValue, area.getHeight().mValue);
		}
	}

	public void refresh()
	{
		invalidate();
	}

	// ----- size

	public Int32 getWidth()
	{
		return new Int32(width);
	}

	public void setWidth(Int32 value)
	{
		setSize(value.mValue, height);
	}

	public Int32 getHeight()
	{
		return new Int32(height);
	}

	public void setHeight(Int32 value)
	{
		setSize(width, value.mValue);
	}

	public Size getSize()
	{
		return new Size(width, height);
	}

	public Bounds getClientBounds()
	{
		return new Bounds(0, 0, width, height);
	}

	private void setSize(int newWidth, int newHeight)
	{
		if (newWidth == width && newHeight == height)
		{
			return;
		}
		width = newWidth;
		height = newHeight;
		onBoundsChanged(EventArgs.EMPTY);
	}

	/** Tells the size listeners, and redraws when the ResizeRedraw style is set. */
	protected void onBoundsChanged(EventArgs e)
	{
		if (sizeChangedHandlers != null)
		{
			sizeChangedHandlers.dynamicInvoke(this, e);
		}
		if (getStyle(ControlStyles.ResizeRedraw.mUnderlyingValue).mValue)
		{
			invalidate();
		}
	}

	public void addListener(MethodDelegate handler)
	{
		sizeChangedHandlers = MethodDelegate.combine(sizeChangedHandlers, handler);
	}

	public void removeListener(MethodDelegate handler)
	{
		sizeChangedHandlers = MethodDelegate.remove(sizeChangedHandlers, handler);
	}

	// ----- looks and styles

	public Color getBackColor()
	{
		return backColor.copy();
	}

	public void setBackColor(Color value)
	{
		backColor = value.copy();
		invalidate();
	}

	public Image getBackgroundImage()
	{
		return backgroundImage;
	}

	public void setBackgroundImage(Image value)
	{
		backgroundImage = value;
		invalidate();
	}

	public void setStyle(ControlStyles.Underlying flag, Boolean value)
	{
		styles = value.mValue ? styles | flag.mValue : styles & ~flag.mValue;
	}

	public Boolean getStyle(ControlStyles.Underlying flag)
	{
		return new Boolean((styles & flag.mValue) == flag.mValue);
	}

	public Boolean isControlEnabled()
	{
		return new Boolean(enabled && (component == null || component.isEnabled()));
	}

	// ----- layout, parent and children

	public void suspendLayout()
	{
		layoutSuspended++;
	}

	/** Ends one suspendLayout; when the last one ends, the control is redrawn. */
	public void resumeLayout()
	{
		if (layoutSuspended > 0 && --layoutSuspended == 0)
		{
			invalidate();
		}
	}

	public AnimationHost getParent()
	{
		return parent;
	}

	public ControlList getControls()
	{
		return controls;
	}

	// ----- threads

	/** True when the control is shown and this is not the thread that draws it. */
	public Boolean isInvokeRequired()
	{
		return new Boolean(component != null && component.isDisplayable() && !SwingUtilities.isEventDispatchThread());
	}

	/** Runs the handler on the thread that draws the control and waits; what it throws comes back here. */
	public void invoke(EventHandler handler, com.belnevo.sfxnet.System.Object[] args)
	{
		if (SwingUtilities.isEventDispatchThread())
		{
			handler.invoke((java.lang.Object[]) args);
			return;
		}
		try
		{
			SwingUtilities.invokeAndWait(() -> handler.invoke((java.lang.Object[]) args));
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	// ----- disposal

	public void dispose()
	{
		dispose(new Boolean(true));
	}

	/** Disposes the child controls and lets go of the component. */
	protected void dispose(Boolean disposing)
	{
		if (disposing.mValue)
		{
			for (AnimationHost child : new ArrayList<AnimationHost>(controls.items))
			{
				child.dispose();
			}
		}
		if (component != null)
		{
			component.removeMouseListener(contextMenuTrigger);
		}
		component = null;
	}

	/** The child controls; adding one makes this control its parent. */
	public final class ControlList implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private final List<AnimationHost> items = new ArrayList<AnimationHost>();

		public void Add(AnimationHost child)
		{
			items.add(child);
			child.parent = AnimationHost.this;
			invalidate();
		}

		public void remove(AnimationHost child)
		{
			if (items.remove(child))
			{
				child.parent = null;
				invalidate();
			}
		}

		public Int32 getCount()
		{
			return new Int32(items.size());
		}
	}
}
