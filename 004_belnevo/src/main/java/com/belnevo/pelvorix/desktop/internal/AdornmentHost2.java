package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentElement;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface AdornmentHost2 {

	/**
	 * Returns the canvas.
	 *
	 * @return the canvas.
	 */
	public com.belnevo.sfxnet.internal.Canvas getCanvas();

	/**
	 * Resolves an element.
	 *
	 * @param parent a drawing context.
	 * @param elementType the element type.
	 * @return the element.
	 */
	public com.belnevo.sfxnet.System.Object resolve(BorderOwner parent, AdornmentElement.Underlying elementType);

	/**
	 * Assigns a value to an element.
	 *
	 * @param elementType the element type.
	 * @param value the value to assign.
	 */
	public void assign(AdornmentElement.Underlying elementType, com.belnevo.sfxnet.System.Object value);

	/**
	 * Adds an adornment binding.
	 *
	 * @param adornmentBinding the binding.
	 */
	public void addBinding(AdornmentHost2.AdornmentBinding adornmentBinding);

	/**
	 * Adds a dock binding.
	 *
	 * @param dockingBinding the binding.
	 */
	public void addDockBinding(AdornmentHost2.DockBinding dockingBinding);

	public void refresh();

	public void setDirty(com.belnevo.sfxnet.System.Boolean value);

	public void updateFlags(com.belnevo.sfxnet.System.Boolean value1, com.belnevo.sfxnet.System.Boolean value2);

	/**
	 * The element colours, fonts and repaints the host's adornments take (the server core's
	 * getRowStore): the host itself, which is also the parent its bars take (see LegendBox).
	 */
	default ChartElement5 getColorSource() { return (ChartElement5) this; }

	

	/**
	 * Binding of one adornment element to its parent drawing context and render attributes.
	 */
	public static class AdornmentBinding {

		public BorderOwner parent = (BorderOwner) null;

		public AdornmentElement.Underlying elementType = new AdornmentElement.Underlying();

		public com.belnevo.sfxnet.internal.Bounds attributes = new com.belnevo.sfxnet.internal.Bounds();

		public AdornmentBinding(BorderOwner parent, AdornmentElement.Underlying elementType, com.belnevo.sfxnet.internal.Bounds attributes) {
			// Parent and attributes are stored by reference. The element type is copied into this
			// binding's own holder.
			this.parent = parent;
			this.elementType.assign(elementType);
			this.attributes = attributes;
		}

		

	}

			

	/**
	 * Binding of a docked container to its render state and border.
	 */
	public static class DockBinding {

		public PaintBarState container = new PaintBarState();

		public com.belnevo.sfxnet.internal.Bounds state = new com.belnevo.sfxnet.internal.Bounds();

		public DockBorder.Underlying border = new DockBorder.Underlying();

		public DockBinding(PaintBarState container, com.belnevo.sfxnet.internal.Bounds state, DockBorder.Underlying border) {
			// Container and state are stored by reference. The border value is copied into this
			// binding's own holder.
			this.container = container;
			this.state = state;
			this.border.assign(border);
		}

		

	}

			

	public class AsObject {

		/**
		 * Exposes the PelvoRix_WinForms_Base assembly metadata.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Base();
		}

		

	}

			
}
