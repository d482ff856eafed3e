package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.UI.AboutAnimation;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.AnimationHost;
import com.belnevo.sfxnet.internal.DockStyle;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.PaintEventArgs;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * The about panel a gauge shows over itself: it plays the about animation (with two generations of
 * followers) and raises Click when clicked. Docked to fill, it takes the gauge's size and follows
 * it; it is shown through a Swing component laid over the gauge's own.
 */
public class AboutPanel extends AnimationHost
{
	private static final long serialVersionUID = 1L;

	private final BaseGauge owner;
	private final AboutAnimation animation;
	private DockStyle.Underlying dock = DockStyle.None.mUnderlyingValue.copy();
	private EventHandler click;

	public AboutPanel(BaseGauge owner)
	{
		this.owner = owner;
		JComponent view = new JComponent()
		{
			private static final long serialVersionUID = 1L;

			@Override
			protected void paintComponent(Graphics g)
			{
				paint((Graphics2D) g);
			}
		};
		initializeComponent(view);
		this.animation = new AboutAnimation(this, new Int32(2));
		if (owner.getComponent() != null)
		{
			owner.getComponent().add(view, 0);
		}
	}

	public void setDock(DockStyle.Underlying value)
	{
		this.dock = value.copy();
		if (this.dock.mValue == DockStyle.Fill.mUnderlyingValue.mValue)
		{
			this.owner.addListener(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("owner_SizeChanged")));
			fillOwner();
		}
	}

	public void owner_SizeChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e)
	{
		if (this.dock.mValue == DockStyle.Fill.mUnderlyingValue.mValue)
		{
			fillOwner();
		}
	}

	private void fillOwner()
	{
		setWidth(this.owner.getWidth());
		setHeight(this.owner.getHeight());
		if (getComponent() != null)
		{
			getComponent().setBounds(0, 0, getWidth().mValue, getHeight().mValue);
		}
	}

	public void addClick(EventHandler handler)
	{
		this.click = (EventHandler) MethodDelegate.combine(this.click, handler);
	}

	@Override
	protected void onActivated(MouseEventArgs e)
	{
		if (this.click != null)
		{
			this.click.invoke(this, EventArgs.Empty);
		}
	}

	@Override
	protected void onPaint(PaintEventArgs e)
	{
		this.animation.draw(e.getGraphics());
	}

	/** Stops the animation and takes the panel off the gauge. */
	@Override
	protected void dispose(com.belnevo.sfxnet.System.Boolean disposing)
	{
		this.animation.dispose();
		JComponent view = getComponent();
		if (view != null && view.getParent() != null)
		{
			java.awt.Container parent = view.getParent();
			parent.remove(view);
			parent.repaint();
		}
		super.dispose(disposing);
	}
}
