/*
 * Declares a painter that extends AdornmentBase and exposes layout values: a left inset, an index,
 * a count, and primary and secondary entry sizes. Its font and CommandPaintStyle can both be read
 * and set. Other calls apply a style, draw an image and take in work, either as a ready
 * CommandEntry or through addCommand with a MenuHost, paint flags, an IChartCommandState and a
 * level.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.CommandPaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.CommandPaintStyle;
import com.belnevo.pelvorix.server.internal.Internal.HiliteFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.Bounds;

public interface CommandPainter2 extends AdornmentBase {

	Int32 getLeftInset();

	Size getPrimaryEntries();

	Size getSecondaryEntries();

	Int32 getIndex();

	Int32 getCount();

	Font getFont();

	void setFont(Font value);

	CommandPaintStyle.Underlying getPaintStyle();

	void setPaintStyle(CommandPaintStyle.Underlying value);

	void applyStyle(Boolean mouseOver, CommandStyles.Underlying normalState);

	void drawImage(Image image, Int32 x, Int32 y);

	void addEntry(CommandEntry entry);

	/**
	 * The two addCommand overloads take the same element, flags, state and level and differ only
	 * in their event arguments: ChartFontEventArgs here, DrawItemEventArgs in the next one.
	 */
	void addCommand(MenuHost element, ChartFontEventArgs measure, CommandPaintFlags.Underlying paintFlags,
			IChartCommandState state, Int32 level);

	void addCommand(MenuHost element, DrawItemEventArgs args, CommandPaintFlags.Underlying paintFlags,
			IChartCommandState state, Int32 level);

	public static class CommandEntry {
		/**
		 * Field initializers run before this body, so each field briefly holds its default. The
		 * constructor then stores element, series, style, clip and state as the objects passed in,
		 * and assigns the flag and offset values into the holders those fields created.
		 */
		public CommandEntry(MenuHost element, Canvas series, Bounds style, CommandPaintFlags.Underlying paintFlags,
				IChartCommandState clip, HiliteFlags.Underlying hiliteFlags, PaintState state, Int32 offsetX,
				Int32 offsetY) {
			this.element = element;
			this.series = series;
			this.style = style;
			this.paintFlags.assign(paintFlags);
			this.clip = clip;
			this.hiliteFlags.assign(hiliteFlags);
			this.state = state;
			this.offsetX.assign(offsetX);
			this.offsetY.assign(offsetY);
		}

		public MenuHost element = (MenuHost) null;
		public Canvas series = (Canvas) null;
		public Bounds style = new Bounds();
		public CommandPaintFlags.Underlying paintFlags = new CommandPaintFlags.Underlying();
		public IChartCommandState clip = (IChartCommandState) null;
		public HiliteFlags.Underlying hiliteFlags = new HiliteFlags.Underlying();
		public PaintState state = new PaintState();
		public Int32 offsetX = new Int32(0);
		public Int32 offsetY = new Int32(0);
	}

	/**
	 * Reports the PelvoRix_WebForms assembly for this interface and creates a new descriptor on
	 * each call.
	 */
	static class AsObject {

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms();
		}
	}
}
