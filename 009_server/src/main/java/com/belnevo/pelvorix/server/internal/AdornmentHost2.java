/*
 * Declares the contract for an adornment bound to a host, plus three small value holders that
 * carry its inputs. AdornmentContext carries what resolveFlags needs. AdornmentPlacement and
 * DockPlacement are handed to addPlacement and addDockPlacement. The interface's default methods
 * only route to its abstract ones: getHost reads the alignment, and place forwards to
 * addPlacement.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.server.internal.Internal.AdornmentItem;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Bounds;

public interface AdornmentHost2 extends AdornmentBase {
	AdornmentFlags.Underlying getFlags();
	Color getColor();
	public void setColor(Color value);
	AdornmentHost getAlignment();
	public void setAlignment(AdornmentHost value);
	AdornmentFlags.Underlying resolveFlags(AdornmentContext context);
	void addPlacement(AdornmentPlacement placement);
	/** The host this adornment draws for (version 8's IAdornment.getHost): the alignment. */
	default AdornmentHost getHost() { return getAlignment(); }
	/** Hands a placement to the host, as addPlacement does. */
	default void place(AdornmentPlacement placement) { addPlacement(placement); }
	void addDockPlacement(DockPlacement placement);
public void drawAdornment(GraphicsHandle graphics, Bounds adornmentRect, Color color);

	/**
	 * Holds the item, drawing owner, bounds, style and layout used when an adornment resolves its
	 * flags.
	 */
	class AdornmentContext {
		public AdornmentItem.Underlying item =  new AdornmentItem.Underlying();
		public GraphicsContext owner = (GraphicsContext) null;
		public Bounds bounds =  new Bounds();
		public PlotState style =  new PlotState();
		public ChartLayoutState layout =  new ChartLayoutState();

		public AdornmentContext(AdornmentItem.Underlying item, GraphicsContext owner, Bounds bounds, PlotState style, ChartLayoutState layout) {
			super();
			// The item is copied into this holder's own instance through assign. The other four
			// fields keep the caller's references.
			this.item.assign(item);
			this.owner = owner;
			this.bounds = bounds;
			this.style = style;
			this.layout = layout;
		}

		/** The version-7 core's layouts hold a Canvas: the painter draws through its graphics. */
		public AdornmentContext(AdornmentItem.Underlying item, Canvas owner, Bounds bounds, PlotState style, ChartLayoutState layout) {
			// The GraphicsWrapper built here uses the one-argument constructor, so it owns the
			// handle made from the canvas graphics, and its dispose would release that handle.
			this(item, new GraphicsWrapper(GraphicsHandle.fromGraphics(owner.getGraphics().getGraphics2D())), bounds, style, layout);
		}

	}
	/**
	 * Describes where an item goes: its bounds, an anchor rectangle and an offset.
	 */
	class AdornmentPlacement {
		public AdornmentItem.Underlying item =  new AdornmentItem.Underlying();
		public Bounds bounds =  new Bounds();
		public Bounds anchor =  new Bounds();
		public Int32 offset =  new Int32(0);

		public AdornmentPlacement(AdornmentItem.Underlying item, Bounds bounds, Bounds anchor, Int32 offset) {
			super();
			this.item.assign(item);
			this.bounds = bounds;
			this.anchor = anchor;
			// The offset is assigned into the Int32 created for this object, so later changes to
			// the caller's offset do not reach it.
			this.offset.assign(offset);
		}

	}
	/**
	 * Names the host, the dock area and the x and y position for a docked adornment.
	 */
	class DockPlacement {
		public AdornmentHost2 host = (AdornmentHost2) null;
		public DockArea.Underlying dockArea =  new DockArea.Underlying();
		public Int32 x =  new Int32(0);
		public Int32 y =  new Int32(0);

		public DockPlacement(AdornmentHost2 host, DockArea.Underlying dockArea, Int32 x, Int32 y) {
			super();
			this.host = host;
			this.dockArea.assign(dockArea);
			// Unlike dockArea, which is copied through assign, x and y keep the caller's Int32
			// instances.
			this.x = x;
			this.y = y;
		}

	}
	class AsObject {
		/**
		 * @copydoc com.belnevo.sfxnet.System.Object::GetAssembly().
		 */
public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_Base();
		}

	}

}
