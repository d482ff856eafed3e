/*
 * Stores four integer plot margins for a ChartHost and asks that host to invalidate whenever they
 * change. Each setter and reset passes its own code to invalidate. handleChange exchanges the four
 * values with a ChartPropertyBag using default 0, and getDescription renders them as text.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Four plot margins for an owning ChartHost; all zero means automatic margins.
 */
public class Margins extends com.belnevo.sfxnet.System.Object implements ChangeListener, AttributesSource
{

	private ChartHost owner = null;

	private int left = 0;

	private int top = 0;

	private int right = 0;

	private int bottom = 0;
	/**
	 * The owner must be non-null before any setter or reset runs, because those call invalidate on
	 * it without a check.
	 */
	public Margins(ChartHost owner)
	{
		this.owner = owner;
	}

	public boolean getIsEmpty()
	{
		return left == 0 && right == 0 && top == 0 && bottom == 0;
	}

	public int getLeft()
	{
		return this.left;
	}

	/**
	 * Stores any int, negatives included, and then invalidates the owner with this side's code.
	 */
	public void setLeft(int value)
	{
		this.left = value;
		owner.invalidate(49);
	}

	public int getRight()
	{
		return this.right;
	}

	public void setRight(int value)
	{
		this.right = value;
		owner.invalidate(52);
	}

	public int getTop()
	{
		return this.top;
	}

	public void setTop(int value)
	{
		this.top = value;
		owner.invalidate(50);
	}

	public int getBottom()
	{
		return this.bottom;
	}

	public void setBottom(int value)
	{
		this.bottom = value;
		owner.invalidate(56);
	}

	/**
	 * Offers each side to the bag with default 0 and keeps the value the bag leaves, in the order
	 * Left, Top, Right, Bottom; no invalidate is sent.
	 */
	public void handleChange(boolean saving, ChartPropertyBag bag)
	{
		ChartPropertyBag.IntPairProperty prop = new ChartPropertyBag.IntPairProperty("Left", left, 0);
		bag.setIntPairProperty(prop);
		left = prop.value;
		prop = new ChartPropertyBag.IntPairProperty("Top", top, 0);
		bag.setIntPairProperty(prop);
		top = prop.value;
		prop = new ChartPropertyBag.IntPairProperty("Right", right, 0);
		bag.setIntPairProperty(prop);
		right = prop.value;
		prop = new ChartPropertyBag.IntPairProperty("Bottom", bottom, 0);
		bag.setIntPairProperty(prop);
		bottom = prop.value;
	}

	/**
	 * Margins 5, 0, 0, 10 give Left=5,Top=0,Right=0,Bottom=10.
	 */
	public String getDescription() 
	{
		if (getIsEmpty())
			return "Auto";
		return com.belnevo.sfxnet.System.String.Format(CultureInfo.getCurrentCulture(),
				"Left={0},Top={1},Right={2},Bottom={3}",
				new com.belnevo.sfxnet.System.Object[]{Int32.FromInt(left), Int32.FromInt(top), Int32.FromInt(right), Int32.FromInt(bottom)});
	}

	/**
	 * Clears all four sides and sends a single invalidate with code 63 instead of one per side.
	 */
	public void reset()
	{
		right = top = left = bottom = 0;
		owner.invalidate(63);
	}

	public void setOwner(ChartHost value)
	{
		this.owner = value;
	}    


	/**
	 * Also takes the source's owner, so both instances invalidate the same host afterwards.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
	{
		super.assign((Margins) value);
		owner = ((Margins) value).owner;
		left = ((Margins) value).left;
		top = ((Margins) value).top;
		right = ((Margins) value).right;
		bottom = ((Margins) value).bottom;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

}
