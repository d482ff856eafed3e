/*
 * Draws a half-transparent labeled box that slides one STEP per timer tick across an animation
 * host, entering from each side in turn. The constructor seeds the box size and calls
 * advanceState, which places the box just outside the next edge and picks its label and color. The
 * timer then drives Animate, which moves the box, re-enters it once it leaves the client bounds,
 * and after 100 moves spawns a child one generation lower. draw and dispose recurse along that
 * child chain, and the static colorIndex and nextDirection are shared by every instance so each
 * box continues one common cycle.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.UI;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.ProductInfo;
import com.belnevo.pelvorix.gauge.desktop.internal.Timer;
import com.belnevo.pelvorix.gauge.desktop.internal.IntervalTimer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.SmoothingMode;
import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.AnimationHost;
import com.belnevo.sfxnet.internal.RandomSource;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.TextRenderingHint;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.StringFormat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AboutAnimation extends Object
	implements Disposable, Serializable
{
	private Color shapeColor = new Color();
	private Color textColor = new Color();
	private Int32 fontSize = new Int32(0);
	private Int32 direction = new Int32(0);
	private Bounds bounds = new Bounds();
	private String currentName = (String)null;
	private Timer timer = (Timer)null;
	private Int32 elapsedFrames = new Int32(0);
	private Int32 generation = new Int32(0);
	private AnimationHost host = (AnimationHost)null;
	/**
	 * Next box in the chain, created at most once from Animate while generation is above zero;
	 * each child gets generation minus one, so generation 2 yields a chain of three boxes.
	 */
	private AboutAnimation child = (AboutAnimation)null;
	/**
	 * Shared by all instances; it indexes both names and colors, which both have six entries, and
	 * advances on every advanceState.
	 */
	private static Int32 colorIndex = new Int32(0);
	private static Int32 tempCounter = new Int32(0);
	/**
	 * Shared counter cycling 0 to 3, so successive entries from any instance come in from the
	 * left, top, right and bottom edges in turn.
	 */
	private static Int32 nextDirection = new Int32(0);
	private String[] names = (String[])null;
	private Color[] colors = (Color[])null;
	private static final int WIDTH = 150;
	private static final Int32 WIDTH_VALUE = new Int32(150);
	private static final int HEIGHT = 50;
	private static final Int32 HEIGHT_VALUE = new Int32(50);
	private static final int STEP = 1;
	private static final Int32 STEP_VALUE = new Int32(1);
	private static final long serialVersionUID = 1821387959L;

	public AboutAnimation(AnimationHost host, Int32 generation)
	{
		this.colors = new Color[] {
				Color.fromArgb(new Int32(128), new Int32(81), new Int32(121), new Int32(214)),
				Color.withAlpha(new Int32(128), Color.green().copy()),
				Color.withAlpha(new Int32(128), Color.gold().copy()),
				Color.withAlpha(new Int32(128), Color.yellow().copy()),
				Color.withAlpha(new Int32(128), Color.red().copy()),
				Color.withAlpha(new Int32(128), Color.orange().copy()) };

		// Entry 0 is the product name read from this type's assembly; advanceState shows it with
		// the smaller font.
		ProductInfo info = new ProductInfo(this.getNetType().getAssembly());
		this.names = new String[] { info.getProductName(),
				new String("MorganB"),
				new String("TaylorK"),
				new String("JordanP"),
				new String("CaseyL"),
				new String("RileyN") };

		this.generation.set(generation);
		this.host = host;

		new RandomSource();
		// The 150 by 50 size must be set before advanceState, because directions 0 and 1 place the
		// box at minus its current width or height.
		this.bounds.setBounds(new Int32(0), new Int32(0), AboutAnimation.WIDTH_VALUE.copy(), AboutAnimation.HEIGHT_VALUE.copy());

		advanceState();
		// The delegate targets Animate by its name string, so renaming that method breaks the
		// timer callback; the interval is 40 times STEP.
		this.timer = new IntervalTimer(new MethodDelegate(this, new String("Animate")), Int32.multiply(new Int32(40), AboutAnimation.STEP_VALUE).copy());
		this.timer.start();
	}

	// Places the shape just outside the next edge of the host and picks the next label and color.
	private void advanceState()
	{
		// Restarting the count here makes elapsedFrames count moves since the current entry, which
		// Animate compares against 100.
		this.elapsedFrames = new Int32(0);
		RandomSource geometry = new RandomSource();

		this.direction.set(nextDirection);
		// Each case puts the box fully outside one edge, with a random offset along that edge
		// bounded by the host size minus the box size: 0 starts at x = -150 and moves right, 1 at
		// y = -50 moving down, 2 at x = host width moving left, 3 at y = host height moving up.
		switch (this.direction.mValue)
		{
		case 0:
			this.bounds.setBounds(Int32.negate(this.bounds.getWidth()).copy(),
					geometry.next(Int32.subtract(this.host.getHeight(), AboutAnimation.HEIGHT_VALUE).copy()).copy(),
					AboutAnimation.WIDTH_VALUE.copy(),
					AboutAnimation.HEIGHT_VALUE.copy());
			break;
		case 1:
			this.bounds.setBounds(geometry.next(Int32.subtract(this.host.getWidth(), AboutAnimation.WIDTH_VALUE).copy()).copy(),
					Int32.negate(this.bounds.getHeight()).copy(),
					AboutAnimation.WIDTH_VALUE.copy(),
					AboutAnimation.HEIGHT_VALUE.copy());
			break;
		case 2:
			this.bounds.setBounds(this.host.getWidth().copy(),
					geometry.next(Int32.subtract(this.host.getHeight(), AboutAnimation.HEIGHT_VALUE).copy()).copy(),
					AboutAnimation.WIDTH_VALUE.copy(),
					AboutAnimation.HEIGHT_VALUE.copy());
			break;
		case 3:
			this.bounds.setBounds(geometry.next(Int32.subtract(this.host.getWidth(), AboutAnimation.WIDTH_VALUE).copy()).copy(),
					this.host.getHeight().copy(),
					AboutAnimation.WIDTH_VALUE.copy(),
					AboutAnimation.HEIGHT_VALUE.copy());
			break;
		}
		this.shapeColor.set(this.colors[colorIndex.mValue]);
		this.textColor.set(Color.fromArgb(new Int32(255), new Int32(0), new Int32(0), new Int32(0)));
		// Index 0, the product name, gets 8 point text; every other label gets 16.
		this.fontSize.set(Int32.equalTo(colorIndex, new Int32(0)).mValue ? new Int32(8) : new Int32(16));
		this.currentName = this.names[colorIndex.mValue];
		// Wraps by the length of names, for example from 5 back to 0 with six names.
		colorIndex.set(Int32.remainder(Int32.add(colorIndex, new Int32(1)), new Int32(this.names.length)));
		Int32.increment(tempCounter);
		nextDirection.set(Int32.remainder(Int32.add(nextDirection, new Int32(1)), new Int32(4)));
	}

	public void Animate(Object sender, EventArgs e)
	{
		// Spawns the child only on the tick where exactly 100 moves have been made and no child
		// exists yet, so with STEP 1 the parent is 100 pixels along before the next box starts.
		if (Int32.greaterThan(this.generation, new Int32(0)).mValue && referenceEquals(this.child, (AboutAnimation)null).mValue && Int32.equalTo(this.elapsedFrames, new Int32(100)).mValue)
		{
			this.child = new AboutAnimation(this.host, Int32.subtract(this.generation, new Int32(1)).copy());
		}
		// A box that has nothing in common with the client bounds is re-entered from the next edge
		// and does not move on this tick.
		if (Bounds.intersect(this.host.getClientBounds().copy(), this.bounds.copy()).isEmpty().mValue)
		{
			advanceState();
			this.host.invalidate();
			return;
		}
		Int32.increment(this.elapsedFrames);
		switch (this.direction.mValue)
		{
		case 0: this.bounds.setX(Int32.add(this.bounds.getX(), AboutAnimation.STEP_VALUE)); break;
		case 1: this.bounds.setY(Int32.add(this.bounds.getY(), AboutAnimation.STEP_VALUE)); break;
		case 2: this.bounds.setX(Int32.subtract(this.bounds.getX(), AboutAnimation.STEP_VALUE)); break;
		case 3: this.bounds.setY(Int32.subtract(this.bounds.getY(), AboutAnimation.STEP_VALUE)); break;
		}
		// Only the box with no child invalidates after a move; a parent's moves show on the next
		// repaint, which draws the whole chain through draw's recursion.
		if (referenceEquals(this.child, (AboutAnimation)null).mValue)
		{
			this.host.invalidate();
		}
	}

	public void draw(Graphics2 g)
	{
		Graphics2 g2 = g;
		g2.setSmoothingMode(SmoothingMode.AntiAlias.mUnderlyingValue);
		g2.setTextRenderingHint(TextRenderingHint.AntiAlias.mUnderlyingValue);

		// x, y hold the start point and w, h the end point of the trailing line, not a position
		// and a size.
		Int32 x = new Int32(0);
		Int32 y = new Int32(0);
		Int32 w = new Int32(0);
		Int32 h = new Int32(0);

		// Trailing line behind the shape, opposite to its direction of travel.
		switch (this.direction.mValue)
		{
		case 0:
		{
			// Moving right with host width 400 and bounds left 100, top 20, bottom 70, the line
			// runs from (-100, 45) to (100, 45), half a host width behind the box.
			x.set(Int32.subtract(this.bounds.getLeft(), Int32.divide(this.host.getWidth(), new Int32(2))));
			y.set(Int32.divide(Int32.add(this.bounds.getTop(), this.bounds.getBottom()), new Int32(2)));
			w.set(this.bounds.getLeft());
			h.set(y);
			break;
		}
		case 1:
		{
			x.set(Int32.divide(Int32.add(this.bounds.getLeft(), this.bounds.getRight()), new Int32(2)));
			y.set(Int32.subtract(this.bounds.getTop(), Int32.divide(this.host.getHeight(), new Int32(2))));
			w.set(x);
			h.set(this.bounds.getTop());
			break;
		}
		case 2:
		{
			x.set(this.bounds.getRight());
			y.set(Int32.divide(Int32.add(this.bounds.getTop(), this.bounds.getBottom()), new Int32(2)));
			w.set(Int32.add(this.bounds.getRight(), Int32.divide(this.host.getWidth(), new Int32(2))));
			h.set(y);
			break;
		}
		case 3:
		{
			x.set(Int32.divide(Int32.add(this.bounds.getLeft(), this.bounds.getRight()), new Int32(2)));
			y.set(Int32.add(this.bounds.getBottom(), Int32.divide(this.host.getHeight(), new Int32(2))));
			w.set(x);
			h.set(this.bounds.getBottom());
			break;
		}
		default:
		{
			h = new Int32(0);
			y.set(h);
			w.set(y);
			x.set(w);
			break;
		}
		}

		// Fill, outline and trail share one color, and the pen and brush are disposed in finally
		// blocks even if a draw call throws.
		Pen state = new Pen(this.shapeColor.copy(), new Single(3f));
		try
		{
			Brush brush = new SolidBrush(this.shapeColor.copy());
			try
			{
				g.fillShape(brush, Bounds.toRectangle(this.bounds.copy()));
				g.drawShape(state, Bounds.toRectangle(this.bounds.copy()));
				g2.drawLine(state, x.mValue, y.mValue, w.mValue, h.mValue);
			}
			finally
			{
				brush.dispose();
			}
		}
		finally
		{
			state.dispose();
		}
		// The label is drawn after the shape so it sits on top, in opaque black bold Arial,
		// centered both ways in the box bounds.
		Brush brush = new SolidBrush(this.textColor.copy());
		try
		{
			Font font = new Font(new String("Arial"), Single.fromInt32(this.fontSize.copy()), FontStyle.Bold.mUnderlyingValue.copy());
			try
			{
				StringFormat format = new StringFormat();
				try
				{
					format.setAlignment(StringAlignment.Center.mUnderlyingValue);
					format.setLineAlignment(StringAlignment.Center.mUnderlyingValue);
					g2.drawString(this.currentName.mValue, font, brush, com.belnevo.sfxnet.System.Drawing.RectangleF.fromAwt(Bounds.toRectangle(this.bounds.copy())), format);
				}
				finally
				{
					format.dispose();
				}
			}
			finally
			{
				font.dispose();
			}
		}
		finally
		{
			brush.dispose();
		}
		// Children paint after their parent, so newer boxes in the chain overlap older ones.
		if (referenceNotEquals(this.child, (AboutAnimation)null).mValue)
		{
			this.child.draw(g);
		}
	}

	public void dispose()
	{
		// Stops this box's timer and then each child's in turn, so disposing the root halts the
		// whole chain.
		this.timer.stop(new Int32(1), new Boolean(true));
		if (referenceNotEquals(this.child, (AboutAnimation)null).mValue)
		{
			this.child.dispose();
		}
	}

	@Override
	public Object copyFrom(Object o)
	{
		// Value fields are copied into this instance's own objects, while timer and child are
		// shared by reference; host, names and colors keep this instance's values.
		super.copyFrom((AboutAnimation)o);
		this.shapeColor.set(((AboutAnimation)o).shapeColor);
		this.textColor.set(((AboutAnimation)o).textColor);

		this.fontSize.set(((AboutAnimation)o).fontSize);
		this.direction.set(((AboutAnimation)o).direction);
		this.bounds.set(((AboutAnimation)o).bounds);
		this.currentName = ((AboutAnimation)o).currentName;
		this.timer = ((AboutAnimation)o).timer;
		this.elapsedFrames.set(((AboutAnimation)o).elapsedFrames);
		this.generation.set(((AboutAnimation)o).generation);
		this.child = ((AboutAnimation)o).child;
		return this;
	}

	@Override
	public void reinitialize()
	{
		super.reinitialize();
		reset();
	}

	public void reset()
	{
		// Replaces only the value fields with fresh defaults; host, timer, child, currentName and
		// the arrays keep their references.
		this.shapeColor = new Color();
		this.textColor = new Color();
		this.fontSize = new Int32();
		this.direction = new Int32();
		this.bounds = new Bounds();
		this.elapsedFrames = new Int32();
		this.generation = new Int32();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	private void writeObject(ObjectOutputStream stream)
		throws IOException
	{
		// Version byte 1 followed by thirteen fields in a fixed order, which readObject must read
		// back in exactly that order.
		stream.write(1);
		stream.writeObject(this.shapeColor);
		stream.writeObject(this.textColor);
		stream.writeObject(this.fontSize);
		stream.writeObject(this.direction);
		stream.writeObject(this.bounds);
		stream.writeObject(this.currentName);
		stream.writeObject(this.timer);
		stream.writeObject(this.elapsedFrames);
		stream.writeObject(this.generation);
		stream.writeObject(this.host);
		stream.writeObject(this.child);
		stream.writeObject(this.names);
		stream.writeObject(this.colors);
	}

	private void readObject(ObjectInputStream stream)
		throws IOException, ClassNotFoundException
	{
		int version = stream.readByte();
		reset();
		this.shapeColor = (Color)stream.readObject();
		this.textColor = (Color)stream.readObject();
		this.fontSize = (Int32)stream.readObject();
		this.direction = (Int32)stream.readObject();
		this.bounds = (Bounds)stream.readObject();
		this.currentName = (String)stream.readObject();
		this.timer = (Timer)stream.readObject();
		this.elapsedFrames = (Int32)stream.readObject();
		this.generation = (Int32)stream.readObject();
		// host, names and colors are read only when the version byte is above zero; for a stream
		// starting with 0, child is read directly after generation.
		if (version > 0)
		{
			this.host = (AnimationHost)stream.readObject();
		}
		this.child = (AboutAnimation)stream.readObject();
		if (version > 0)
		{
			this.names = (String[])(String[])stream.readObject();
		}
		if (version > 0)
		{
			this.colors = (Color[])(Color[])stream.readObject();
		}
	}
}
