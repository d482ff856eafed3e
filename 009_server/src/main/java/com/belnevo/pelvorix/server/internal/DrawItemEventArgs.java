/*
 * Event data for drawing one indexed item, carrying a graphics handle, a font, bounds, a command
 * state and x and y offsets. The handle and font are stored as the references passed in, while the
 * index, bounds, command state and offsets are written with set into objects this instance
 * allocates. copyFrom follows the same split between stored references and set.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.DrawItemCmdState;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Bounds;

public class DrawItemEventArgs extends EventArgs
{
	private GraphicsHandle source_;
	private Int32 index_;
	private Bounds state_;
	private DrawItemCmdState.Underlying cmdState_;
	private Int32 offsetX_;
	private Int32 offsetY_;
	private Font font_;

	public DrawItemEventArgs(GraphicsHandle source, Font font, Bounds state, Int32 index, DrawItemCmdState.Underlying cmdState, Int32 offsetX, Int32 offsetY)
	{
		// Each field gets a default before the arguments are applied, so the value fields exist as
		// targets for set.
		this.source_ = ((GraphicsHandle)null);
		this.index_ = new Int32(0);
		this.state_ = new Bounds();
		this.cmdState_ = new DrawItemCmdState.Underlying();
		this.offsetX_ = new Int32(0);
		this.offsetY_ = new Int32(0);
		this.font_ = ((Font)null);
		this.source_ = source;
		this.index_.set(index);
		this.state_.set(state);
		this.cmdState_.set(cmdState);
		this.offsetX_.set(offsetX);
		this.offsetY_.set(offsetY);
		this.font_ = font;
	}
	
	public GraphicsHandle getSource()
	{
		return this.source_;
	}
	
	public Int32 getIndex()
	{
		// Returns the stored Int32 object itself, so a caller that changes it changes this event's
		// index; the other getters likewise hand out their fields directly.
		return this.index_;
	}
	
	public Bounds getState()
	{
		return this.state_;
	}
	
	public DrawItemCmdState.Underlying getCmdState()
	{
		return this.cmdState_;
	}
	
	public Int32 getOffsetX()
	{
		return this.offsetX_;
	}
	
	public Int32 getOffsetY()
	{
		return this.offsetY_;
	}
	
	public Font getFont()
	{
		return this.font_;
	}
	
	@Override
	public Object copyFrom(Object other)
	{
		super.copyFrom((DrawItemEventArgs)other);
		this.source_ = ((DrawItemEventArgs)other).source_;
		this.index_.set(((DrawItemEventArgs)other).index_);
		this.state_.set(((DrawItemEventArgs)other).state_);
		this.cmdState_.set(((DrawItemEventArgs)other).cmdState_);
		this.offsetX_.set(((DrawItemEventArgs)other).offsetX_);
		this.offsetY_.set(((DrawItemEventArgs)other).offsetY_);
		this.font_ = ((DrawItemEventArgs)other).font_;
		return this;
	}
	
	@Override
	public void reset()
	{
		// Replaces the index, bounds, command state and offsets with new objects, while source_
		// and font_ keep their current references.
		super.reset();
		this.index_ = new Int32();
		this.state_ = new Bounds();
		this.cmdState_ = new DrawItemCmdState.Underlying();
		this.offsetX_ = new Int32();
		this.offsetY_ = new Int32();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
