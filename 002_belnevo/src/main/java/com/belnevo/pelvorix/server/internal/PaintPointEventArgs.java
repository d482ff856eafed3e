/*
 * Carries the data for one point-paint event: the Graphics to draw with, the series and point
 * indexes, the point's position, and a handled flag that a handler can set. Graphics, series,
 * point and position have private setters, so only the constructor fills them, while handled stays
 * writable afterwards. _shallowCopyFrom and _initializeValueTypeFields let the sfxnet base
 * duplicate or reset the object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class PaintPointEventArgs extends EventArgs {
	private Graphics graphics = null;

	public Graphics getGraphics() {
		return this.graphics;
	}

	private void setGraphics(Graphics value) {
		this.graphics = value;
	}

	private boolean handled = false;

	public boolean isHandled() {
		return this.handled;
	}

	public void setHandled(boolean value) {
		this.handled = value;
	}

	private int point = 0;

	public int getPoint() {
		return this.point;
	}

	private void setPoint(int value) {
		this.point = value;
	}

	/**
	 * Created up front because setPosition calls copyPoint on this field, so the constructor would
	 * throw a NullPointerException if it were null.
	 */
	private Point position = new Point();

	public Point getPosition() {
		return this.position;
	}

	private void setPosition(Point value) {
		this.position.copyPoint(value);
	}

	private int series = 0;

	public int getSeries() {
		return this.series;
	}

	private void setSeries(int value) {
		this.series = value;
	}

	public PaintPointEventArgs(Graphics graphics, int series, int point, Point position) {
		this.setGraphics(graphics);
		this.setSeries(series);
		this.setPoint(point);
		this.setPosition(position);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		// Each cast throws ClassCastException unless source is a PaintPointEventArgs. Position is
		// filled in place through copyPoint, while graphics is shared by reference.
		super._shallowCopyFrom((PaintPointEventArgs) source);
		this.graphics = ((PaintPointEventArgs) source).graphics;
		this.handled = ((PaintPointEventArgs) source).handled;
		this.point = ((PaintPointEventArgs) source).point;
		this.position.copyPoint(((PaintPointEventArgs) source).position);
		this.series = ((PaintPointEventArgs) source).series;
		return this;
	}

	@Override
	public void _initializeValueTypeFields() {
		super._initializeValueTypeFields();
		resetPosition();
	}

	/**
	 * Replaces the field with a fresh Point, so a Point obtained earlier from getPosition is no
	 * longer this object's position.
	 */
	public void resetPosition() {
		this.position = new Point();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
