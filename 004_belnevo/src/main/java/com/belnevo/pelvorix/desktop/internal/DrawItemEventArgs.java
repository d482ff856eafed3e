/*
 * Event data for drawing one item: canvas, font, item rectangle, command state, clip index and
 * column and row indexes, each read through a getter. Value members are assigned into instances
 * this object owns, while the canvas and font are kept as references. The copy override follows
 * the same split. The base reset replaces each value member with a new default instance and leaves
 * the canvas and font as they are.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DrawItemEventArgs extends EventArgs
{
	private com.belnevo.sfxnet.internal.Canvas canvas = (com.belnevo.sfxnet.internal.Canvas) null;
  private Int32 clipIndex = new Int32(0);
  private com.belnevo.sfxnet.internal.Bounds padding = new com.belnevo.sfxnet.internal.Bounds();
  private DrawItemCmdState.Underlying commandState = new DrawItemCmdState.Underlying();
  private Int32 columnIndex = new Int32(0);
  private Int32 rowIndex = new Int32(0);
  private Font font = (Font) null;

	public DrawItemEventArgs(com.belnevo.sfxnet.internal.Canvas canvas, Font font, com.belnevo.sfxnet.internal.Bounds padding, Int32 clipIndex, DrawItemCmdState.Underlying commandState, Int32 columnIndex, Int32 rowIndex)
  {
		this.canvas = canvas;

		// Values are assigned into this object's own instances, not stored as the caller's
		// objects.
		this.clipIndex.assign(clipIndex);
		this.padding.assign(padding);
		this.commandState.a(commandState);

		this.columnIndex.assign(columnIndex);
		this.rowIndex.assign(rowIndex);

		this.font = font;
	}

	/**
	 * The getters return the stored objects themselves, so a handler that changes a returned
	 * Bounds or Int32 changes this event's data.
	 */
	public com.belnevo.sfxnet.internal.Canvas getCanvas()
  {
		return canvas;
	}

	public Int32 getClipIndex()
  {
		return clipIndex;
	}

	public com.belnevo.sfxnet.internal.Bounds getPadding()
  {
		return padding;
	}

	public DrawItemCmdState.Underlying getCommandState()
  {
		return commandState;
	}

	public Int32 getColumnIndex()
  {
		return columnIndex;
	}

	public Int32 getRowIndex()
  {
		return rowIndex;
	}

	public Font getFont()
  {
		return font;
	}
	/** The painter's names: the item's bounds, its drawing state and the canvas. */
	public com.belnevo.sfxnet.internal.Bounds getBounds() { return getPadding(); }
	public DrawItemCmdState.Underlying getState() { return getCommandState(); }
	public com.belnevo.sfxnet.internal.Canvas getGraphics() { return getCanvas(); }

  @Override
  public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source)
  {
    super.a((DrawItemEventArgs) source);
    // The canvas and font become shared with the source, while the other members are copied into
    // this object's own instances.
    this.canvas = ((DrawItemEventArgs)source).canvas;
    this.clipIndex.assign(((DrawItemEventArgs)source).clipIndex);
    this.padding.assign(((DrawItemEventArgs)source).padding);
    this.commandState.a(((DrawItemEventArgs)source).commandState);
    this.columnIndex.assign(((DrawItemEventArgs)source).columnIndex);
    this.rowIndex.assign(((DrawItemEventArgs)source).rowIndex);
    this.font = ((DrawItemEventArgs)source).font;
    return this;
  }

  @Override
  public void gk()
  {
    super.gk();
    resetState();
  }

  public void resetState()
  {
    // Only the five value members get new defaults here; the canvas and font are left untouched.
    clipIndex = new Int32();
    padding = new com.belnevo.sfxnet.internal.Bounds();
    commandState = new DrawItemCmdState.Underlying();
    columnIndex = new Int32();
    rowIndex = new Int32();
  }

	public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
}
