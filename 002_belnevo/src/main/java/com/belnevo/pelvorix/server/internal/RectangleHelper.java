/*
 * Static rectangle arithmetic: adjustEdge moves or resizes one Rectangle in place by an edge code,
 * splitAroundRect cuts the area around an inner rectangle into a six-slot array, and growToFit
 * compares two such arrays slot by slot.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class RectangleHelper extends com.belnevo.sfxnet.System.Object {
	public static final short None = 0;
	public static final short Left = 1;
	public static final short Top = 2;
	public static final short Center = 3;
	public static final short Width = 4;
	public static final short Count = 5;
	// number of rectangles produced by splitAroundRect
	private static final short RectCount = 1 + Count;

	/**
	 * Left and Top shift X and Y, Width adds to the width and an edge of 8 adds to the height.
	 * Center, None and any other code leave rec unchanged.
	 */
	public static void adjustEdge(Rectangle rec, int edge, int amount) {
		switch (edge) {
			case Left : {
				rec.setX(rec.getX() + amount);
				break;
			}
			case Top : {
				rec.setY(rec.getY() + amount);
				break;
			}
			case Center : {
				break;
			}
			case Width : {
				rec.setWidth(rec.getWidth() + amount);
				break;
			}
			default : {
				if (edge == 8) {
					rec.setHeight(rec.getHeight() + amount);
					break;
				}
			}
		}
	}

	/**
	 * Both arrays need at least RectCount (6) entries. Where a slot of bigger is narrower or
	 * shorter than the same slot of smaller, that slot of smaller is set to bigger's.
	 */
	public static void growToFit(Rectangle[] bigger, Rectangle[] smaller) {
		for (int i = 0; i < RectCount; i++) {
			if ((bigger[i].getWidth() < smaller[i].getWidth()) || (bigger[i].getHeight() < smaller[i].getHeight())) {
				smaller[i].setTo(bigger[i]);
			}
		}
	}

	/**
	 * The slots hold left, top, right and bottom strips, then a copy of innerRect, then outerRect
	 * itself rather than a new Rectangle. Example: outer left 0 and inner left 10 give a left
	 * strip 10 - 0 - 1 = 9 wide. Only the bottom strip is shortened by margin. A strip gets a
	 * negative size when the inner rectangle touches that edge.
	 */
	public static Rectangle[] splitAroundRect(Rectangle outerRect, Rectangle innerRect, int margin) {
		Rectangle[] res = {new Rectangle(), new Rectangle(), new Rectangle(), new Rectangle(), new Rectangle(), outerRect};

		// copy inner rect
		res[4].setTo(innerRect);

		// left
		res[0].set(outerRect.getLeft(), innerRect.getTop(), innerRect.getLeft() - outerRect.getLeft() - 1, innerRect.getHeight());

		// top
		res[1].set(innerRect.getLeft(), outerRect.getTop(), innerRect.getWidth(), innerRect.getTop() - outerRect.getTop() - 1);

		// right
		res[2].set(innerRect.getRight() + 1, innerRect.getTop(), outerRect.getRight() - innerRect.getRight() - 2, innerRect.getHeight());

		// bottom
		res[3].set(innerRect.getLeft(), innerRect.getBottom() + 1, innerRect.getWidth(), outerRect.getBottom() - innerRect.getBottom() - 2 - margin);

		return res;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
