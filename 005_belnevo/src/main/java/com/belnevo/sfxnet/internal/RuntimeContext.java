package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.awt.Graphics2D;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Base of the desktop controls (.NET's Windows Forms Control as the desktop chart and its dialogs
 * hold it). Once a Swing JComponent is attached, the control draws on it and follows it: its size
 * changes, focus, keys and displayability arrive as onSizeChanged/onResized, onFocusEnter/
 * onFocusLeave/onValidating, onKeyDown/onKeyUp and onHandleCreated/onHandleDestroyed, which a
 * subclass extends. Without a component the control keeps its own bounds and invalidation does
 * nothing.
 */
public class RuntimeContext extends ComponentBase
{
	/**
	 * The Shift, Control and Alt (0x40000) bits last seen on a key or mouse event of any attached component.
	 */
	private static int modifierKeys;

	private transient JComponent component;
	private transient boolean highlighted;
	private RuntimeContext parent;
	private final ControlList controls = new ControlList(this);
	private String name;
	private String text;
	private Color backColor;
	private Color foreColor;
	private Color borderColor;
	private Font font;
	private boolean visible = true;
	private boolean disposing;
	private int left;
	private int top;
	private int width;
	private int height;
	private int tabIndex;
	private boolean layoutSuspended;
	private com.belnevo.sfxnet.System.Drawing.Image backgroundImage;
	private AnchorStyle.Underlying anchor = new AnchorStyle.Underlying(AnchorStyle.Top.mUnderlyingValue.mValue | AnchorStyle.Left.mUnderlyingValue.mValue);
	private DockStyle.Underlying dock = DockStyle.None.mUnderlyingValue.copy();
	private ImeMode.Value imeMode = ImeMode.NoControl.mUnderlyingValue.copy();

	public RuntimeContext()
	{
	}

	/**
	 * The constructor of subclasses that only set their field defaults and leave the rest of their
	 * setup to attachComponent; the value is not used.
	 */
	protected RuntimeContext(int unused)
	{
	}

	/**
	 * The child controls, walked in the order they were added; adding one makes this control its parent.
	 */
	public static class ControlList implements Enumerable
	{
		private final RuntimeContext owner;
		private final List<RuntimeContext> items = new ArrayList<RuntimeContext>();

		ControlList(RuntimeContext owner)
		{
			this.owner = owner;
		}

		public void Add(RuntimeContext control)
		{
			items.add(control);
			control.parent = owner;
			control.subscribeParentChanges(new EventArgs());
		}

		public void add(RuntimeContext control) { Add(control); }

		public void addRange(RuntimeContext[] controls)
		{
			for (RuntimeContext c : controls)
			{
				Add(c);
			}
		}

		public void remove(RuntimeContext control)
		{
			if (items.remove(control))
			{
				control.parent = null;
			}
		}

		public Int32 getCount() { return new Int32(items.size()); }

		public RuntimeContext get(Int32 index) { return items.get(index.mValue); }

		public RuntimeContext getItem(Int32 index) { return get(index); }

		public void Clear() { for (RuntimeContext c : new ArrayList<RuntimeContext>(items)) remove(c); }

		public Enumerator getEnumerator() { return new CollectionEnumerator(items); }
	}

	/**
	 * Draws on the component from now on and forwards its resizes, focus, keys and
	 * displayability to the hooks below.
	 */
	public void attachComponent(JComponent component)
	{
		this.component = component;
		component.addMouseWheelListener(new java.awt.event.MouseWheelListener()
		{
			@Override
			public void mouseWheelMoved(java.awt.event.MouseWheelEvent e)
			{
				trackModifiers(e);
				// .NET counts 120 per notch, positive when the wheel turns away from the user; AWT's rotation is the opposite sign.
				onMouseWheel(new MouseEventArgs(MouseButtons.None.mUnderlyingValue.copy(), new Int32(0), new Int32(e.getX()), new Int32(e.getY()), new Int32(-120 * e.getWheelRotation())));
			}
		});
		component.addComponentListener(new ComponentAdapter()
		{
			@Override
			public void componentResized(ComponentEvent e)
			{
				RuntimeContext.this.updateBounds(component.getX(), component.getY(), component.getWidth(), component.getHeight());
			}

			@Override
			public void componentShown(ComponentEvent e)
			{
				onVisibleChanged(new EventArgs());
			}

			@Override
			public void componentHidden(ComponentEvent e)
			{
				onVisibleChanged(new EventArgs());
			}
		});
		component.addFocusListener(new FocusListener()
		{
			@Override
			public void focusGained(FocusEvent e)
			{
				onFocusEnter(new EventArgs());
			}

			@Override
			public void focusLost(FocusEvent e)
			{
				onFocusLeave(new EventArgs());
				onValidating(new EventArgs());
			}
		});
		component.addMouseListener(new java.awt.event.MouseAdapter()
		{
			@Override
			public void mousePressed(java.awt.event.MouseEvent e)
			{
				trackModifiers(e);
				onMouseDown(new MouseEventArgs(e.getButton() == java.awt.event.MouseEvent.BUTTON1 ? MouseButtons.Left.mUnderlyingValue.copy() : e.getButton() == java.awt.event.MouseEvent.BUTTON3 ? MouseButtons.Right.mUnderlyingValue.copy() : MouseButtons.None.mUnderlyingValue.copy(), new Int32(e.getClickCount()), new Int32(e.getX()), new Int32(e.getY()), new Int32(0)));
			}

			@Override
			public void mouseEntered(java.awt.event.MouseEvent e)
			{
				highlighted = true;
				onMouseEnter(new EventArgs());
			}

			@Override
			public void mouseExited(java.awt.event.MouseEvent e)
			{
				highlighted = false;
				onMouseLeave(new EventArgs());
			}

			@Override
			public void mouseReleased(java.awt.event.MouseEvent e)
			{
				trackModifiers(e);
			}
		});
		component.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				trackModifiers(e);
				KeyEventArgs args = new KeyEventArgs(e.getKeyCode());
				onKeyDown(args);
				if (args.isHandled().mValue)
				{
					e.consume();
				}
			}

			@Override
			public void keyReleased(KeyEvent e)
			{
				trackModifiers(e);
				KeyEventArgs args = new KeyEventArgs(e.getKeyCode());
				onKeyUp(args);
				if (args.isHandled().mValue)
				{
					e.consume();
				}
			}
		});
		component.addHierarchyListener(e ->
		{
			if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0)
			{
				if (component.isDisplayable())
				{
					onHandleCreated(new EventArgs());
				}
				else
				{
					onHandleDestroyed(new EventArgs());
				}
			}
		});
		updateBounds(component.getX(), component.getY(), component.getWidth(), component.getHeight());
	}

	private static void trackModifiers(java.awt.event.InputEvent e)
	{
		modifierKeys = (e.isShiftDown() ? ConversionHelper.Shift.mUnderlyingValue.mValue : 0)
				| (e.isControlDown() ? ConversionHelper.Control.mUnderlyingValue.mValue : 0)
				| (e.isAltDown() ? 0x40000 : 0);
	}

	/**
	 * The modifier keys (Shift, Control) held down at the last key or mouse event.
	 */
	public static ConversionHelper.Underlying getModifierKeys()
	{
		return new ConversionHelper.Underlying(modifierKeys);
	}

	public static ConversionHelper.Underlying modifierKeys() { return getModifierKeys(); }

	/**
	 * Whether the control takes the key itself rather than leaving it to focus navigation; by
	 * default none.
	 */
	protected Boolean isInputKey(ConversionHelper.Underlying key)
	{
		return new Boolean(false);
	}

	public JComponent getComponent()
	{
		return component;
	}

	private transient com.belnevo.sfxnet.System.Windows.Forms.BindingContext bindingContext;

	/** The control's binding context: its parent's when it has a parent, else its own. */
	public com.belnevo.sfxnet.System.Windows.Forms.BindingContext getBindingContext() { return getParent() != null ? getParent().getBindingContext() : bindingContext != null ? bindingContext : (bindingContext = new com.belnevo.sfxnet.System.Windows.Forms.BindingContext()); }

	public RuntimeContext getParent()
	{
		return parent;
	}

	public ControlList controls()
	{
		return controls;
	}

	public ControlList getControls()
	{
		return controls;
	}

	public String getName() { return name; }
	public void setName(String value) { name = value; }

	public String getText() { return text; }
	public void setText(String value) { text = value; }

	/**
	 * An unset colour or font is taken from the parent, as a Windows Forms control's ambient
	 * properties are; at the top, from the attached component.
	 */
	public Color getBackColor()
	{
		if (backColor != null)
		{
			return backColor;
		}
		if (parent != null)
		{
			return parent.getBackColor();
		}
		return component != null ? Color.fromAwt(component.getBackground()) : Color.fromAwt(java.awt.Color.WHITE);
	}

	public void setBackColor(Color value)
	{
		backColor = value;
		invalidate();
		if (backColorChanged != null)
		{
			backColorChanged.invoke(new java.lang.Object[] { this, new EventArgs() });
		}
	}

	/** The handlers told after the back colour was set (.NET BackColorChanged). */
	private transient com.belnevo.sfxnet.System.EventHandler backColorChanged;

	public void addChangedHandler(com.belnevo.sfxnet.System.EventHandler handler) { backColorChanged = (com.belnevo.sfxnet.System.EventHandler) MethodDelegate.combine(backColorChanged, handler); }

	public void removeChangedHandler(com.belnevo.sfxnet.System.EventHandler handler) { backColorChanged = (com.belnevo.sfxnet.System.EventHandler) MethodDelegate.remove(backColorChanged, handler); }

	public Color getForeColor()
	{
		if (foreColor != null)
		{
			return foreColor;
		}
		if (parent != null)
		{
			return parent.getForeColor();
		}
		return component != null ? Color.fromAwt(component.getForeground()) : Color.fromAwt(java.awt.Color.BLACK);
	}

	public void setForeColor(Color value)
	{
		foreColor = value;
		invalidate();
	}

	public Color getBorderColor()
	{
		return borderColor != null ? borderColor : getForeColor();
	}

	public void setBorderColor(Color value)
	{
		borderColor = value;
		invalidate();
	}

	public Font getFont()
	{
		if (font != null)
		{
			return font;
		}
		if (parent != null)
		{
			return parent.getFont();
		}
		java.awt.Font awt = component != null ? component.getFont() : null;
		return Font.fromAwt(awt != null ? awt : new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 11));
	}

	public void setFont(Font value)
	{
		font = value;
		invalidate();
	}

	/**
	 * Holds back the layout of the children while they are added; resumeLayout puts them in the
	 * control's component. Swing shows only what its container holds, so they are put there even
	 * when no immediate layout is asked for; Swing lays them out when it next validates.
	 */
	public void suspendLayout() { layoutSuspended = true; }
	public void resumeLayout() { resumeLayout(new Boolean(true)); }
	public void resumeLayout(Boolean performLayout)
	{
		layoutSuspended = false;
		performLayout();
	}
	public Boolean isLayoutSuspended() { return new Boolean(layoutSuspended); }

	/** Lays the children out; a container control puts their components in its own. */
	protected void performLayout()
	{
	}

	public void setAccessibleName(String value) { if (component != null) component.getAccessibleContext().setAccessibleName(value == null ? null : value.mValue); }
	public void setAccessibleDescription(String value) { if (component != null) component.getAccessibleContext().setAccessibleDescription(value == null ? null : value.mValue); }
	/** Resets the fields to their defaults, the step the desktop's copy protocol calls; a control has none of its own. */
	public void reset() { }
	public void resetFont() { setFont(null); }
	public void setCursor(Cursor value) { if (component != null) component.setCursor(value == null ? null : value.getAwtCursor()); }
	public void setTabStop(Boolean value) { if (component != null) component.setFocusable(value.mValue); }
	/** The control lays its text out right to left (its component's orientation). */
	public Boolean isRightToLeft() { return new Boolean(component != null && !component.getComponentOrientation().isLeftToRight()); }
	public void setRightToLeft(RightToLeft.Value value) { if (component != null) component.setComponentOrientation(value.mValue == RightToLeft.Yes.mUnderlyingValue.mValue ? java.awt.ComponentOrientation.RIGHT_TO_LEFT : java.awt.ComponentOrientation.LEFT_TO_RIGHT); }

	/** The edges of the parent the control keeps its distance to, and the edge it docks to; Swing lays out by place, so these are kept for the container. */
	public AnchorStyle.Underlying getAnchor() { return anchor; }
	public void setAnchor(AnchorStyle.Underlying value) { anchor = value.copy(); }
	public DockStyle.Underlying getDock() { return dock; }
	public void setDock(DockStyle.Underlying value) { dock = value.copy(); }
	/** The input method state asked for; Swing's input methods follow the platform, so it is kept as set. */
	public ImeMode.Value getImeMode() { return imeMode; }
	public void setImeMode(ImeMode.Value value) { imeMode = value.copy(); }

	public com.belnevo.sfxnet.System.Drawing.Image getBackgroundImage() { return backgroundImage; }
	public void setBackgroundImage(com.belnevo.sfxnet.System.Drawing.Image value) { backgroundImage = value; invalidate(); }

	/**
	 * Scales the place and size of the control and of its children by the factor, as Windows Forms
	 * does when the screen resolution differs from the one the layout was made for.
	 */
	public void scale(SizeF factor)
	{
		float fx = factor.getWidth().mValue;
		float fy = factor.getHeight().mValue;
		setBoundsCore(new Int32(Math.round(left * fx)), new Int32(Math.round(top * fy)), new Int32(Math.round(width * fx)), new Int32(Math.round(height * fy)));
		for (RuntimeContext c : controls.items)
		{
			c.scale(factor);
		}
	}

	public Boolean isVisible()
	{
		return new Boolean(visible && (component == null || component.isVisible()));
	}

	public void setVisible(Boolean value)
	{
		if (visible != value.mValue)
		{
			visible = value.mValue;
			if (component != null)
			{
				component.setVisible(visible);
			}
			else
			{
				onVisibleChanged(new EventArgs());
			}
		}
	}

	public Boolean isControlEnabled()
	{
		return new Boolean(component == null || component.isEnabled());
	}

	/**
	 * True while a designer hosts the control: only a designer gives these controls a site.
	 */
	public Boolean getDesignMode()
	{
		return new Boolean(getSite() != null);
	}

	public Boolean isDisposing()
	{
		return new Boolean(disposing);
	}

	public void setEnabled(Boolean value)
	{
		if (component != null)
		{
			component.setEnabled(value.mValue);
		}
	}

	public Int32 getTabIndex() { return new Int32(tabIndex); }
	public void setTabIndex(Int32 value) { tabIndex = value.mValue; }

	public void setLocation(PointD p) { setBoundsCore(p.getX(), p.getY(), new Int32(width), new Int32(height)); }
	public Size getSize() { return new Size(width, height); }
	public void setSize(Size s) { setBoundsCore(new Int32(left), new Int32(top), s.getWidth(), s.getHeight()); }
	public void setWidth(Int32 value) { setBoundsCore(new Int32(left), new Int32(top), value, new Int32(height)); }
	public void setHeight(Int32 value) { setBoundsCore(new Int32(left), new Int32(top), new Int32(width), value); }
	public void setBounds(Int32 x, Int32 y, Int32 width, Int32 height) { setBoundsCore(x, y, width, height); }
	/** Moves the keyboard focus to the control's component (none: nothing happens). */
	public void focus() { if (component != null) component.requestFocusInWindow(); }

	/**
	 * The client area in the control's own coordinates.
	 */
	public Bounds getClientBounds() { return new Bounds(0, 0, width, height); }
	/** Location and size of the control in its parent. */
	public Bounds getBounds() { return new Bounds(left, top, width, height); }
	public Bounds getClientRectangle() { return getClientBounds(); }

	/**
	 * Where the mouse pointer is on the screen.
	 */
	public static PointD getMousePosition()
	{
		java.awt.Point p = java.awt.MouseInfo.getPointerInfo().getLocation();
		return new PointD(p.x, p.y);
	}

	/**
	 * A screen point in this control's coordinates: taken off the attached component's place on
	 * the screen; a control without a showing component goes by its place in its parent (one
	 * without a parent is taken to sit at the screen origin).
	 */
	public PointD pointToClient(PointD screen)
	{
		java.awt.Point p = new java.awt.Point(screen.getX().mValue, screen.getY().mValue);
		if (component != null && component.isShowing())
		{
			javax.swing.SwingUtilities.convertPointFromScreen(p, component);
		}
		else if (parent != null)
		{
			PointD inParent = parent.pointToClient(screen);
			return new PointD(inParent.getX().mValue - left, inParent.getY().mValue - top);
		}
		return new PointD(p.x, p.y);
	}

	/**
	 * A point in this control's coordinates on the screen, the inverse of pointToClient.
	 */
	public PointD pointToScreen(PointD client)
	{
		java.awt.Point p = new java.awt.Point(client.getX().mValue, client.getY().mValue);
		if (component != null && component.isShowing())
		{
			javax.swing.SwingUtilities.convertPointToScreen(p, component);
		}
		else if (parent != null)
		{
			return parent.pointToScreen(new PointD(p.x + left, p.y + top));
		}
		return new PointD(p.x, p.y);
	}

	public PointD transformPoint(PointD client) { return pointToScreen(client); }

	/**
	 * A rectangle in this control's coordinates on the screen.
	 */
	public Bounds rectangleToScreen(Bounds client)
	{
		PointD topLeft = pointToScreen(new PointD(client.getLeft(), client.getTop()));
		return new Bounds(topLeft.getX(), topLeft.getY(), client.getWidth(), client.getHeight());
	}

	public Bounds transformBounds(Bounds client) { return rectangleToScreen(client); }

	public Int32 getOffsetX() { return new Int32(left); }
	public Int32 getOffsetY() { return new Int32(top); }
	public Int32 getWidth() { return new Int32(width); }
	public Int32 getHeight() { return new Int32(height); }

	/**
	 * Moves and sizes the control (and its component); a new size is reported through
	 * onSizeChanged.
	 */
	protected void setBoundsCore(Int32 x, Int32 y, Int32 width, Int32 height)
	{
		if (component != null)
		{
			component.setBounds(x.mValue, y.mValue, width.mValue, height.mValue);
		}
		updateBounds(x.mValue, y.mValue, width.mValue, height.mValue);
	}

	private void updateBounds(int x, int y, int w, int h)
	{
		boolean resized = w != width || h != height;
		left = x;
		top = y;
		width = w;
		height = h;
		if (resized)
		{
			onSizeChanged(new EventArgs());
		}
	}

	/**
	 * The visible child under the point (in this control's coordinates), or null.
	 */
	public RuntimeContext getChildAt(java.awt.Point p)
	{
		for (RuntimeContext c : controls.items)
		{
			if (c.visible && p.x >= c.left && p.x < c.left + c.width && p.y >= c.top && p.y < c.top + c.height)
			{
				return c;
			}
		}
		return null;
	}

	/**
	 * Graphics on the attached component; without one, null.
	 */
	public Graphics createGraphics()
	{
		java.awt.Graphics g = component != null ? component.getGraphics() : null;
		return g != null ? new Graphics((Graphics2D) g) : null;
	}

	/** The ControlStyles bits set on this control (.NET Control.SetStyle and GetStyle); Opaque shows on the attached component. */
	private int styles;

	public void setStyle(ControlStyles.Underlying flag, Boolean value)
	{
		styles = value.mValue ? styles | flag.mValue : styles & ~flag.mValue;
		if (component != null)
		{
			component.setOpaque((styles & ControlStyles.Opaque.mUnderlyingValue.mValue) != 0);
		}
	}

	public Boolean getStyle(ControlStyles.Underlying flag)
	{
		return new Boolean((styles & flag.mValue) == flag.mValue);
	}

	/** What holds this control: a Form is a frame, a control whose component sits in an applet is embedded, any other none. */
	public ContainerKind getContainer()
	{
		if (this instanceof Form)
		{
			return ContainerKind.Frame;
		}
		for (java.awt.Container c = component != null ? component.getParent() : null; c != null; c = c.getParent())
		{
			for (Class<?> k = c.getClass(); k != null; k = k.getSuperclass())
			{
				if (k.getName().equals("java.applet.Applet"))
				{
					return ContainerKind.Embedded;
				}
			}
		}
		return ContainerKind.None;
	}

	/** The window handle (.NET Handle): an id of the attached component, IntPtr.Zero while none is attached. */
	public com.belnevo.sfxnet.System.IntPtr getHandle()
	{
		return component != null ? new com.belnevo.sfxnet.System.IntPtr(java.lang.System.identityHashCode(component)) : com.belnevo.sfxnet.System.IntPtr.Zero;
	}

	/** CreateGraphics under the desktop's Canvas name: the attached component's graphics, or the screen's (Canvas.fromHandle) before one is attached. */
	public Canvas getCanvas()
	{
		java.awt.Graphics g = component != null ? component.getGraphics() : null;
		return g != null ? new Canvas((Graphics2D) g) : Canvas.fromHandle(com.belnevo.sfxnet.System.IntPtr.Zero);
	}

	/**
	 * Marks the control for repainting.
	 */
	public void invalidate()
	{
		if (component != null)
		{
			component.repaint();
		}
	}

	/** Marks the control for repainting; its child components are repainted with it. */
	public void invalidate(Boolean invalidateChildren) { invalidate(); }

	/** Marks the area (in this control's coordinates) for repainting. */
	public void invalidate(Bounds area) { if (component != null) { component.repaint(area.getX().mValue, area.getY().mValue, area.getWidth().mValue, area.getHeight().mValue); } }

	/**
	 * Invalidates the control and paints it at once.
	 */
	public void refresh()
	{
		invalidate();
		if (component != null)
		{
			component.paintImmediately(0, 0, component.getWidth(), component.getHeight());
		}
		onRefreshed(new EventArgs());
	}

	/**
	 * True once the control has a displayable component to draw on.
	 */
	public Boolean isReady()
	{
		return new Boolean(component != null && component.isDisplayable());
	}

	public void dispose()
	{
		disposing = true;
		try
		{
			onDispose(new Boolean(true));
		}
		finally
		{
			disposing = false;
		}
	}

	protected void onDispose(Boolean disposing)
	{
		for (RuntimeContext c : new ArrayList<RuntimeContext>(controls.items))
		{
			c.dispose();
		}
		if (parent != null)
		{
			parent.controls.remove(this);
		}
		super.dispose();
	}

	/**
	 * Size changes are followed by onResized, as Windows Forms follows OnSizeChanged with OnResize.
	 */
	protected void onSizeChanged(EventArgs e)
	{
		onResized(e);
	}

	public void onResized(EventArgs e)
	{
		invalidate();
	}

	public void onRefreshed(EventArgs e)
	{
	}

	/** Called once as the control is first displayed, before it was sized (.NET's Load, as a UserControl raises it); a subclass extends it. */
	protected void raiseLoad(EventArgs e)
	{
	}

	/** Called when the mouse wheel turns over the attached component (.NET OnMouseWheel). */
	protected void onMouseWheel(MouseEventArgs e)
	{
	}

	/** Marks an area of the control for repainting (.NET Invalidate(Rectangle)). */
	public void repaintArea(Bounds area) { invalidate(area); }

	/** The control's text under the name the desktop chart gives it. */
	public String getTitle() { return getText(); }

	/**
	 * Called after the control was put in a parent's controls, to follow the parent's changes.
	 */
	protected void subscribeParentChanges(EventArgs e)
	{
	}

	protected void onVisibleChanged(EventArgs e)
	{
	}

	protected void onHandleCreated(EventArgs e)
	{
	}

	protected void onHandleDestroyed(EventArgs e)
	{
	}

	protected void onFocusEnter(EventArgs e)
	{
	}

	protected void onFocusLeave(EventArgs e)
	{
	}

	protected void onValidating(EventArgs e)
	{
	}

	protected void onKeyDown(KeyEventArgs e)
	{
	}

	protected void onKeyUp(KeyEventArgs e)
	{
	}

	/** True while the mouse is over the attached component. */
	public Boolean isHighlighted() { return new Boolean(highlighted); }

	/** Draws the control on the graphics given (the attached component's paintComponent calls this), all of its client area. */
	public void paint(Graphics2D g) { onPaint(new PaintEventArgs(new Graphics2(g), getClientBounds())); }

	protected void onPaint(PaintEventArgs e)
	{
	}

	protected void onMouseDown(MouseEventArgs e)
	{
	}

	protected void onMouseEnter(EventArgs e)
	{
	}

	protected void onMouseLeave(EventArgs e)
	{
	}
}
