/*
 * Binds gauge rendering to an AnimationHost surface. It reports clipping, antialiasing and
 * transparency as supported, hands out a GraphicsContext over the target's graphics, and repaints
 * either the whole target or one region. The constructor subscribes gauge_SizeChanged on the
 * surface, which forwards size changes to handlers added through addSizeChanged, and release
 * undoes that subscription. Java serialization writes a version byte, the surface and the handler
 * chain.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.GraphicsContext;
import com.belnevo.desktop.internal.Internal.SfxLicense;
import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AnimationHost;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.MethodDelegate;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class WinFormsRenderingContext extends RenderingContextBase implements ContextLifecycle, Serializable
{
	public WinFormsRenderingContext(AnimationHost surface, SfxLicense license)
	{
		super(surface, license);
		
		// The surface is kept so that release can later unsubscribe from the same object the
		// constructor subscribed to.
		this.surface = surface;
		// The handler is bound by method name.
		this.surface.addListener(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("gauge_SizeChanged")));
	}

	public com.belnevo.sfxnet.System.Boolean supportsClipping()
	{
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public com.belnevo.sfxnet.System.Boolean isBackColorSame()
	{
		// Walks parent links up to the top-level host of the target.
		AnimationHost root = WinFormsRenderingContext.resolveRoot(this.getTarget());

		// Only a Form root is compared; for any other root the result is false.
		if (AnimationHost.referenceNotEquals(root, (AnimationHost)null).mValue && (Object)root instanceof com.belnevo.sfxnet.internal.Form)
		{
			// Returns the result of Color.notEquals, which is true when the Form's back color and
			// the target's back color differ.
			return Color.notEquals(((com.belnevo.sfxnet.internal.Form)(Object)root).getBackColor().copy(), this.getTarget().getBackColor().copy());
		}

		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	public com.belnevo.sfxnet.System.Boolean supportsAntialiasing()
	{
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public com.belnevo.sfxnet.System.Boolean supportsTransparency()
	{
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public void release()
	{
		// A null surface means release has already run, so a second call does nothing.
		if (AnimationHost.referenceNotEquals(this.surface, (AnimationHost)null).mValue)
		{
			// The delegate is built with the same object and method name as the one added in the
			// constructor.
			this.surface.removeListener(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("gauge_SizeChanged")));
			this.surface = (AnimationHost)null;
		}
	}

	public void gauge_SizeChanged(final com.belnevo.sfxnet.System.Object sender, final EventArgs e)
	{
		// Nothing is forwarded until a handler has been added; this context, not the original
		// sender, is passed on as the sender.
		if (ResizeHandler.referenceNotEquals(this.sizeChangedHandler, (ResizeHandler)null).mValue)
		{
			this.sizeChangedHandler.invoke(new Object[] { this, e });
		}
	}

	private static AnimationHost resolveRoot(final AnimationHost entity)
	{
		// Each call climbs one parent and stops at the host whose parent is null; entity must not
		// be null.
		if (AnimationHost.referenceNotEquals(entity.getParent(), (AnimationHost)null).mValue)
		{
			return WinFormsRenderingContext.resolveRoot(entity.getParent());
		}

		return entity;
	}
	public TraceSink createGraphicsContext()
	{
		Graphics2 graphics = getTarget().getGraphics();
		return new GraphicsContext(graphics);
	}

	public void invalidate()
	{
		this.getTarget().invalidate();
	}

	public void applyState(final Bounds entity)
	{
		// When region invalidation is disabled in the assembly settings, the whole target is
		// repainted and the bounds are ignored; otherwise only the given bounds are repainted.
		if (AssemblySettings.getInstance().getDisableRegionInvalidation().mValue)
		{
			this.getTarget().invalidate();
		}
		else
		{
			this.getTarget().invalidate(entity);
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(final com.belnevo.sfxnet.System.Object obj)
	{
		super.copyFrom((WinFormsRenderingContext)obj);
		final WinFormsRenderingContext entity = (WinFormsRenderingContext)obj;
		// Only the surface reference is taken; the handler chain is not copied and no new
		// subscription is made.
		this.surface = entity.surface;
		return this;
	}

	private AnimationHost surface = (AnimationHost)null;
	private ResizeHandler sizeChangedHandler = (ResizeHandler)null;
	public void addSizeChanged(final ResizeHandler handler)
	{
		// Handlers are combined into one chain, so several listeners can share this single field.
		this.sizeChangedHandler = (com.belnevo.pelvorix.gauge.desktop.internal.ResizeHandler)ResizeHandler.combine(this.sizeChangedHandler, handler);
	}
	public void removeSizeChanged(final ResizeHandler handler)
	{
		this.sizeChangedHandler = (com.belnevo.pelvorix.gauge.desktop.internal.ResizeHandler)ResizeHandler.remove(this.sizeChangedHandler, handler);
	}
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}
	private static final long serialVersionUID = 2096221662L;

	private void writeObject(ObjectOutputStream out)  throws IOException
	{
		// Version 1 is written, so the handler chain always follows the surface; readObject reads
		// the handler only when the version is above 0.
		out.write(1);
		out.writeObject(this.surface);
		out.writeObject(this.sizeChangedHandler);
	}

	private void readObject(ObjectInputStream in)  throws IOException, ClassNotFoundException
	{
		int version = in.readByte();
		this.surface = (AnimationHost)in.readObject();
		if (version > 0)
		{
			this.sizeChangedHandler = (com.belnevo.pelvorix.gauge.desktop.internal.ResizeHandler)in.readObject();
		}
	}
}
