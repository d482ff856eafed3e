package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandStates;
import com.belnevo.pelvorix.desktop.internal.Internal.HiliteFlags;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataReader;
import com.belnevo.sfxnet.internal.NetInterface;
import com.belnevo.sfxnet.internal.Bounds;

/**
 * Draws hilite items. Drawing details such as target, index, flags, geometry and style are passed
 * in through setHiliteInfo.
 */
public interface HiliteRenderer  extends NetInterface
{
	/// <summary>
	/// Contains information about the hilite item.
	/// </summary>
	class HiliteInfo
	{
		/**
		 * The constructor stores target, geometry and style as given, so they are shared with the
		 * caller. The index, flags and command states are written into this object's own
		 * instances.
		 */
		public BorderOwner target = (BorderOwner)null;

		public Int32 hiliteIndex = new Int32(0);

		public HiliteFlags.Underlying hiliteFlags = new HiliteFlags.Underlying();

		public CommandStates.Underlying commandStates = new CommandStates.Underlying();

		public Bounds geometry = new Bounds();

		public ChartTextStyle style = new ChartTextStyle();

		public HiliteInfo(BorderOwner target, Int32 hiliteIndex, HiliteFlags.Underlying hiliteFlags, CommandStates.Underlying commandStates, Bounds geometry, ChartTextStyle style)
		{
			this.target = target;
			this.hiliteIndex.set(hiliteIndex);
			this.hiliteFlags.set(hiliteFlags);
			this.commandStates.set(commandStates);
			this.geometry = geometry;
			this.style = style;
		}
	}
	/**
	 * Reports the assembly this interface belongs to.
	 */
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}

	/// <summary>
	/// Draws a hilite item.
	/// </summary>
	///<param name="bitmap">The bitmap to be drawn.</param>
	/// <param name="x">The X coordinate of a bitmap</param>
	/// <param name="y">The y coordinate of a bitmap</param>
	public void drawHilite(Image bitmap, Int32 x, Int32 y);

	/// <summary>
	/// Set info.
	/// </summary>
	///<param name="info">The info object</param>	
	public void setHiliteInfo(HiliteRenderer.HiliteInfo info);

	/// <summary>
	/// Get record.
	/// </summary>
	///<param name="row">The row index</param>
	public DataReader getRecord(Int32 row);
}
