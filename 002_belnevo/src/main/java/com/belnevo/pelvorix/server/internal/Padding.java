/*
 * Stores four integer edge insets and shrinks rectangles by them. applyTo moves a rectangle's
 * origin by left and top and reduces its size by the paired sums. deflate does the same on a
 * BoundsArgs holder. Value behaviour comes from equals, which compares all four fields, a
 * sum-based hash, and copy/assign, which duplicate the fields. setAll and the constructors zero
 * everything through reset before writing the four values.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

/**
 * Holds left, top, right and bottom padding values.
 */
public final class Padding extends CloneableValue
{
	public int bottom = 0;
	public int left   = 0;
	public int right  = 0;
	public int top    = 0;

	/**
	 * The four arguments go to left, top, right and bottom in that order, whatever their names;
	 * new Padding(1, 2, 3, 4) prints as {1,2,3,4}.
	 */
	public Padding(int width, int height, int padWidth, int padHeight)
	{
		setAll(width, height, padWidth, padHeight);
	}

	public Padding()
	{
		reset();
	}

	public int getBottom()
	{
		return bottom;
	}

	public void setBottom(int value)
	{
		bottom = value;
	}

	public int getLeft()
	{
		return left;
	}

	public void setLeft(int value)
	{
		left = value;
	}

	public int getRight()
	{
		return right;
	}

	public void setRight(int value)
	{
		right = value;
	}

	public int getTop()
	{
		return top;
	}

	public void setTop(int value)
	{
		top = value;
	}

	public void applyTo(Rectangle r)
	{
		r.setX(r.getX() + getLeft());
		r.setY(r.getY() + getTop());
		// Worked example: rectangle (10, 10, 100, 50) with left 5, top 2, right 3 and bottom 4
		// becomes (15, 12, 92, 44). Nothing clamps, so paddings larger than the size give a
		// negative width or height.
		r.setWidth (r.getWidth() - (getLeft() + getRight()));
		r.setHeight (r.getHeight() - (getTop() + getBottom()));
	}

	/** Shrinks the bounds the arguments carry by these paddings (applyTo on them). */
	public void deflate(BoundsArgs args)
	{
		applyTo(args.bounds);
	}

	/** The bounds deflate works on: a copy of the caller's, read back after the call. */
	public static class BoundsArgs
	{
		public Rectangle bounds = new Rectangle();

		public BoundsArgs(Rectangle bounds)
		{
			this.bounds.set(bounds);
		}
	}

	@Override
	public String ToString()
	{
		// The doubled braces emit literal braces around the list, which is ordered left, top,
		// right, bottom.
		return com.belnevo.sfxnet.System.String.Format(
			"{{{0},{1},{2},{3}}}",
			new com.belnevo.sfxnet.System.Object[] { Int32.valueOf(getLeft()), Int32.valueOf(getTop()), Int32.valueOf(getRight()), Int32.valueOf(getBottom())});
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super._shallowCopyFrom((Padding)obj);
		bottom = ((Padding)obj).bottom;
		left = ((Padding)obj).left;
		right = ((Padding)obj).right;
		top = ((Padding)obj).top;
		return this;
	}
	
	public Padding assign(Padding obj)
	{
		// Overwrites this instance's four fields with obj's and returns this same instance, not a
		// new one.
		return (Padding)_shallowCopyFrom(obj);
 }
	
	public Padding copy()
	{
		return (Padding)_memberwiseClone();
 }
	
	public static Padding[] createArray(int num) 
	{
		// Each slot gets its own zeroed Padding, so the entries are not shared; a negative num
		// makes the array allocation throw.
		Padding[] result = new Padding[num];
		for(int i = 0; i < num; i++)
		{
			result[i] = new Padding();
 }
		return result;
	}
	
	protected boolean equals(com.belnevo.sfxnet.System.Object obj)
	{
		if(com.belnevo.sfxnet.System.Object.op_Equality((com.belnevo.sfxnet.System.Object)obj, null))
		{
			return false;
		}

		if(!(obj instanceof Padding))
		{
			return false;
		}
		else
		{
			if(bottom != ((Padding) obj).bottom)
			{
				return false;
			}
			if(left != ((Padding) obj).left)
			{
				return false;
			}
			if(right != ((Padding) obj).right)
			{
				return false;
			}
			if(top != ((Padding) obj).top)
			{
				return false;
			}

			return true;
		}
	}

 protected int computeHashCode()
	{
		// The hash is a sum, so it ignores which field holds which value; {1,2,3,4} and {4,3,2,1}
		// hash alike while equals still tells them apart.
		int res = 0;
		res += Int32.valueOf(bottom).GetHashCode();
		res += Int32.valueOf(left).GetHashCode();
		res += Int32.valueOf(right).GetHashCode();
		res += Int32.valueOf(top).GetHashCode();
		return res;
	}
	
	/** Read as left-top-right-bottom edges (the version-7 server's RECT use): the width and height they span. */
	public int getWidth() { return right - left; }
	public int getHeight() { return bottom - top; }

	/** The version-7 name of setAll. */
	public void set(int left, int top, int right, int bottom) { setAll(left, top, right, bottom); }

	public void setAll(int left, int top, int right, int bottom)
	{
		reset();

		setLeft(left);
		setTop(top);
		setRight(right);
		setBottom(bottom);
	}

	public void reset()
	{
		bottom = 0;
		left = 0;
		right = 0;
		top = 0;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	public CloneableValue copyValue()
	{
		// The clone is independent of this instance because every field is a primitive int.
		return copy();
	}
}
