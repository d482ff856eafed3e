/*
 * Animates a chain of translucent boxes, each carrying a spinning name, that slide across an
 * owner's client area one step per timer tick. A stepping timer calls Animate, which moves the box
 * along a straight sloped line, turns its text and asks for a repaint; once the box no longer
 * overlaps the client area, reset picks the next name, color and path. When depth allows, a label
 * spawns a follower with one less depth, and paint and stop walk that linked chain recursively.
 * The name and color indices are static, so followers continue the sequence instead of restarting
 * it.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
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
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RandomSource;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.StringFormat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AboutAnimation extends com.belnevo.sfxnet.System.Object implements Disposable, Serializable
{
	private ChartHost2 host = null;
	private Color backColor = new Color();
	private Color textColor = new Color();
	private Int32 fontSize = new Int32(0);
	private Int32 textAngle = new Int32(0);
	/**
	 * Sign gives the direction of travel, positive moving right and negative moving left, with
	 * magnitude STEP.
	 */
	private Int32 reverse = new Int32(0);
	/**
	 * Slope of the path: y changes by this much per pixel of x travel, zero giving a horizontal
	 * line.
	 */
	private Double speedRatio = new Double(0.0);
	/**
	 * Vertical offset of the path, the y used when startAngle is zero.
	 */
	private Int32 frameCounter = new Int32(0);
	/**
	 * Distance travelled along x, growing by STEP each tick from -WIDTH when moving right or from
	 * zero when moving left.
	 */
	private Int32 startAngle = new Int32(0);
	private Bounds bounds = new Bounds();
	private String currentText = null;
	private ChartPartView timer = null;
	/**
	 * Grows by STEP each tick and is compared with 200 to decide when to spawn the follower.
	 */
	private Int32 elapsedTicks = new Int32(0);
	/**
	 * How many more followers may still be chained after this label.
	 */
	private Int32 depth = new Int32(0);
	private RuntimeContext owner = null;
	private RandomSource random = null;
	private AboutAnimation nextAnimation = null;
	/**
	 * Shared by every instance, so each reset, in any label of the chain, advances the same name
	 * and color sequence.
	 */
	private static Int32 nameIndex = new Int32(0), colorIndex = new Int32(0);
	private static String[] names = null;

	private static final int SIZE = 100;

	static
	{
		names = new String[]{ new String("The\nPelvoRix\nTeam"), new String("TomB"), new String("LisaK"), new String("MarkD"),
			new String("NinaV"), new String("PaulW"), new String("SaraL"), new String("DavidM"),
			new String("EmmaH"), new String("OscarN"), new String("HelenS"), new String("VictorT") };
	}

	private static final Int32 WIDTH = new Int32(SIZE);
	private static final int MAX_WIDTH = 100;
	private static final Int32 HEIGHT = new Int32(SIZE);
	private static final int STEP_COUNT = 2;
	private static final Int32 STEP = new Int32(STEP_COUNT);
	private static final int MAX_TICKS = 10000;
	private static final Int32 TICK_LIMIT = new Int32(MAX_TICKS);
	private static final int MAX_DEPTH = 40;
	/**
	 * Multiplied by STEP, giving 80, each time the timer is rescheduled.
	 */
	private static final Int32 INTERVAL = new Int32(MAX_DEPTH);

	public AboutAnimation(RuntimeContext owner, ChartHost2 host, Int32 depth, Int32 speed)
	{
		this.depth.set(depth);
		this.owner = owner;
		this.host = host;
		this.random = new RandomSource();
		// State is filled in before the timer exists, so its first tick sees a complete label.
		this.reset();
		// The delegate targets Animate by name, so renaming that method breaks the tick.
		this.timer = new SteppedPosition(new MethodDelegate(this, new String("Animate")), speed.copy());
		this.timer.refresh();
	}

	private void reset()
	{
		this.elapsedTicks = new Int32(0);
		this.textAngle = new Int32(0);
		// Entry 0 gets a fixed centered horizontal path moving right; every other name gets a
		// random slope, direction and height.
		if( Int32.equal(this.nameIndex, new Int32(0)).mValue )
		{
			this.speedRatio = new Double(0.0);
			this.reverse.set(this.STEP);
			this.frameCounter.set(Int32.divide(this.owner.getHeight(), new Int32(2)));
		}
		else
		{
			// Maps a draw in [0, 1) to a slope in (-1, 1].
			this.speedRatio.set(Double.subtract(new Double(1.0), Double.multiply(new Double(2.0), this.random.nextDouble())));
			this.reverse.set(Int32.lessThan(this.random.next(new Int32(9)), new Int32(5)).mValue ? this.STEP : Int32.negate(this.STEP));
			this.frameCounter.set(this.random.next(Int32.divide(this.owner.getHeight(), new Int32(2)).copy()));
		}
		// Alpha 170 keeps the box translucent; colorIndex cycles through 16 border colors.
		this.backColor.set(AttributeUtils.withAlpha(new Int32(170), this.host.getBorderColor(this.colorIndex.copy()).copy()));
		this.textColor.set(this.host.getColor(ElementColor.TitlesFore.mUnderlyingValue.copy()));
		this.bounds.setBounds(new Int32(0), new Int32(0), this.WIDTH.copy(), this.HEIGHT.copy());
		this.fontSize.set(Int32.equal(this.nameIndex, new Int32(0)).mValue ? new Int32(10) : new Int32(14));
		// The name is read before the index advances, so the checks on nameIndex above and at the
		// font size refer to this label; after the last entry the index wraps to 0.
		this.currentText = this.names[this.nameIndex.mValue];
		this.nameIndex.set(Int32.remainder(Int32.add(this.nameIndex, new Int32(1)), new Int32(this.names.length)));
		this.colorIndex.set(Int32.remainder(Int32.add(this.colorIndex, new Int32(1)), new Int32(16)));
		this.bounds.setBounds(new Int32(0), new Int32(0), this.WIDTH.copy(), this.HEIGHT.copy());
		// Starts fully off the left edge at x = -100 when moving right, or at the right edge x =
		// width when moving left.
		this.startAngle.set(Int32.greaterThan(this.reverse, new Int32(0)).mValue ? Int32.negate(this.WIDTH) : new Int32(0));
		this.bounds.setX(Int32.greaterThan(this.reverse, new Int32(0)).mValue ? Int32.negate(this.WIDTH) : this.owner.getWidth());
		// Zero slope is the first-name case: with height 400, frameCounter becomes 200 - 50 = 150,
		// so the 100-high box spans 150 to 250; otherwise a random draw of 60 gives 60 + (400 -
		// 100) / 2 = 210.
		if( Double.equal(this.speedRatio, new Double(0.0)).mValue )
		{
			this.frameCounter = Int32.subtract(this.frameCounter, Int32.divide(this.HEIGHT, new Int32(2)));
		}
		else
		{
			this.frameCounter = Int32.add(this.frameCounter, Int32.divide(Int32.subtract(this.owner.getHeight(), this.HEIGHT), new Int32(2)));
		}
	}

	public void Animate(Object object, EventArgs eventArgs)
	{
		// Start the next label once this one has run 200 ticks
		if( Int32.greaterThan(this.depth, new Int32(0)).mValue &&
			areEqual(this.nextAnimation, (AboutAnimation)null).mValue &&
			Int32.equal(this.elapsedTicks, new Int32(200)).mValue )
		{
			this.nextAnimation = new AboutAnimation(this.owner, this.host, Int32.subtract(this.depth, new Int32(1)).copy(), new Int32(1));
		}
		// The label has left the visible area: restart with the next name
		if( Bounds.intersect(this.owner.getClientBounds().copy(), this.bounds.copy()).isEmpty().mValue )
		{
			this.reset();
			this.owner.invalidate();
			// Returning skips the move so the next tick starts the new path from its reset
			// position.
			return;
		}
		if( Int32.greaterThan(this.reverse, new Int32(0)).mValue )
		{
			// Turns the text 10 degrees clockwise per tick.
			this.bounds.setX(this.startAngle);
			this.textAngle.set(Int32.remainder(Int32.add(this.textAngle, Int32.multiply(new Int32(5), this.STEP)), new Int32(360)));
		}
		else
		{
			this.bounds.setX(Int32.subtract(this.owner.getWidth(), this.startAngle));
			// Adding 360 before the remainder keeps the angle in 0..359, for example 0 becomes (0
			// + 360 - 10) % 360 = 350.
			this.textAngle.set(Int32.remainder(Int32.subtract(Int32.add(this.textAngle, new Int32(360)), Int32.multiply(new Int32(5), this.STEP)), new Int32(360)));
		}
		// With speedRatio -0.5, frameCounter 150 and startAngle 40, y = -20 + 150 = 130.
		this.bounds.setY(Int32.fromDouble(Double.add(Double.multiply(Double.fromInt32(this.startAngle), this.speedRatio), 
			Double.fromInt32(this.frameCounter))));
		this.startAngle = Int32.add(this.startAngle, this.STEP);
		this.elapsedTicks = Int32.add(this.elapsedTicks, this.STEP);
		// Only the last label of the chain requests repaints; the head's paint draws every member,
		// so each label need not invalidate on its own.
		if( areEqual(this.nextAnimation, (AboutAnimation)null).mValue )
		{
			this.owner.invalidate();
		}
		// Reschedules the next tick with 80.
		this.timer.setIndex(Int32.multiply(this.INTERVAL, this.STEP));
	}

	public void paint(GraphicsHandle chartComponent)
	{
		// The wrapper is used only for the smoothing and the rotated text; the box fill goes
		// straight to the handle.
		GraphicsContext painter = new GraphicsContext(chartComponent, new Boolean(false));
		painter.setSmoothing(SmoothFlags.Underlying.or(SmoothFlags.Border.mUnderlyingValue, SmoothFlags.Text.mUnderlyingValue));
		try
		{
			SolidBrush brush = new SolidBrush(this.backColor.copy());
			try
			{
				chartComponent.fillRectangle(brush, this.bounds.toRectangleF());
			}
			finally
			{
				// The brush is disposed in finally, so it is released even when the fill throws.
				brush.dispose();
			}
		}
		catch (Throwable localThrowable)
		{
			throw localThrowable;
		}
		SolidBrush brush2 = new SolidBrush(this.textColor.copy());
		Font font = new Font(new String("Arial"), Single.fromInt32(this.fontSize.copy()), FontStyle.Bold.mUnderlyingValue);
		StringFormat format = new StringFormat();
		format.setLineAlignment(StringAlignment.Center.mUnderlyingValue);
		format.setAlignment(StringAlignment.Center.mUnderlyingValue);
		// The text is centered on the box: left 300, right 400, top 150, bottom 250 give the point
		// (350, 200), rotated by textAngle.
		painter.drawTextRotatedAt(this.currentText, font, brush2,
			new PointD(Int32.divide(Int32.add(this.bounds.getLeft(), this.bounds.getRight()), new Int32(2)).copy(),
			Int32.divide(Int32.add(this.bounds.getTop(), this.bounds.getBottom()), new Int32(2)).copy()).toFloatPoint(),
			format, Single.fromInt32(this.textAngle.copy()));
		// Format, brush and font are released before the follower draws its own.
		format.stop();
		brush2.dispose();
		font.stop();
		// The follower is painted after this label, so it appears on top.
		if( areNotEqual(this.nextAnimation, (AboutAnimation)null).mValue )
		{
			this.nextAnimation.paint(chartComponent);
		}
		painter.dispose();
	}

	/** Disposing the animation stops it. */
	public void dispose() { stop(); }

	public void stop()
	{
		// The timer is disposed before the follower is stopped, so stopping the head halts the
		// whole chain from front to back.
		this.timer.setItemVisible(new Int32(1), new Boolean(true));
		((Disposable)this.timer).dispose();
		if( areNotEqual(this.nextAnimation, (AboutAnimation)null).mValue )
		{
			this.nextAnimation.stop();
		}
	}

	/**
	 * Value holders are copied into this instance's own holders, while host, timer, owner, random
	 * and nextAnimation are shared with the source, so both drive the same timer and follower
	 * chain.
	 */
	@Override
	public Object copyFrom(Object object)
	{
		super.copyFrom((AboutAnimation)object);
		this.host = ((AboutAnimation)object).host;
		this.backColor.set(((AboutAnimation)object).backColor);
		this.textColor.set(((AboutAnimation)object).textColor);
		this.fontSize.set(((AboutAnimation)object).fontSize);
		this.textAngle.set(((AboutAnimation)object).textAngle);
		this.reverse.set(((AboutAnimation)object).reverse);
		this.speedRatio.set(((AboutAnimation)object).speedRatio);
		this.frameCounter.set(((AboutAnimation)object).frameCounter);
		this.startAngle.set(((AboutAnimation)object).startAngle);
		this.bounds.set(((AboutAnimation)object).bounds);
		this.currentText = ((AboutAnimation)object).currentText;
		this.timer = ((AboutAnimation)object).timer;
		this.elapsedTicks.set(((AboutAnimation)object).elapsedTicks);
		this.depth.set(((AboutAnimation)object).depth);
		this.owner = ((AboutAnimation)object).owner;
		this.random = ((AboutAnimation)object).random;
		this.nextAnimation = ((AboutAnimation)object).nextAnimation;
		return this;
	}

	public void initialize()
	{
		super.initializeClone();
		// Gives this instance new value holders, so the set calls in copyFrom write into them
		// rather than into holders another instance may hold.
		this.resetFields();
	}

	/**
	 * Only value holders are replaced; references and currentText keep their values.
	 */
	public void resetFields()
	{
		this.backColor = new Color();
		this.textColor = new Color();
		this.fontSize = new Int32();
		this.textAngle = new Int32();
		this.reverse = new Int32();
		this.speedRatio = new Double();
		this.frameCounter = new Int32();
		this.startAngle = new Int32();
		this.bounds = new Bounds();
		this.elapsedTicks = new Int32();
		this.depth = new Int32();
	}

	public static Assembly GetAssembly()
	{
		// Each call builds a new assembly object.
		return new PelvoRix_WinForms();
	}

	private void writeObject(ObjectOutputStream stream) throws IOException
	{
		// The leading byte is a marker; the field order that follows must match readObject
		// exactly, and host and owner are not written, so a read instance has them null until
		// assigned.
		stream.write(0);
		stream.writeObject(this.backColor);
		stream.writeObject(this.textColor);
		stream.writeObject(this.fontSize);
		stream.writeObject(this.textAngle);
		stream.writeObject(this.reverse);
		stream.writeObject(this.speedRatio);
		stream.writeObject(this.frameCounter);
		stream.writeObject(this.startAngle);
		stream.writeObject(this.bounds);
		stream.writeObject(this.currentText);
		stream.writeObject(this.timer);
		stream.writeObject(this.elapsedTicks);
		stream.writeObject(this.depth);
		stream.writeObject(this.random);
		stream.writeObject(this.nextAnimation);
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		int num = 0;
		// Consumes the marker byte written first by writeObject.
		num = stream.readByte();
		// The new holders are replaced by the read values just below; the order of reads mirrors
		// writeObject.
		this.resetFields();
		this.backColor = (Color)stream.readObject();
		this.textColor = (Color)stream.readObject();
		this.fontSize = (Int32)stream.readObject();
		this.textAngle = (Int32)stream.readObject();
		this.reverse = (Int32)stream.readObject();
		this.speedRatio = (Double)stream.readObject();
		this.frameCounter = (Int32)stream.readObject();
		this.startAngle = (Int32)stream.readObject();
		this.bounds = (Bounds)stream.readObject();
		this.currentText = (String)stream.readObject();
		this.timer = (ChartPartView)stream.readObject();
		this.elapsedTicks = (Int32)stream.readObject();
		this.depth = (Int32)stream.readObject();
		this.random = (RandomSource)stream.readObject();
		this.nextAnimation = (AboutAnimation)stream.readObject();
	}
}
