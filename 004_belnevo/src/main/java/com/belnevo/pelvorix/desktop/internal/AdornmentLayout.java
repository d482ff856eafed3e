/*
 * Places one adornment element inside a container rectangle, offset by a padding rectangle, and
 * registers it with an AdornmentHost2 drawer through an AdornmentBinding. measure registers the
 * element with a zero rectangle and no owner. layout instead derives the rectangle from the
 * context bounds. In both cases the binding's attributes are copied back into the local rectangle
 * after addBinding. AdornmentLayoutContext bundles the drawer, the owning element and the bounds
 * for one layout call.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentElement;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AdornmentLayout extends com.belnevo.sfxnet.System.Object implements Serializable
{
	/**
	 * X and Y shift the container origin; width and height act either as a negative inset or as an
	 * absolute size, as layout shows.
	 */
	public com.belnevo.sfxnet.internal.Bounds padding = new com.belnevo.sfxnet.internal.Bounds();
  public AdornmentElement.Underlying adornment = new AdornmentElement.Underlying();
  private static final long serialVersionUID = -35951862L;

  public AdornmentLayout(AdornmentContext context)
  {
    // The element is set from the context's count before the padding rectangle is read from the
    // same context.
    this.adornment.a(new AdornmentElement.Underlying(context.getCount().mValue));
    this.padding.assign(AdornmentBase.readRect(context));
  }

  public void measure(AdornmentHost2 drawer)
  {
    // With a zero rectangle and a null owner, the drawer sees the element without a placement;
    // whatever the drawer leaves in the binding's attributes is copied into this rectangle.
    com.belnevo.sfxnet.internal.Bounds dummy = new com.belnevo.sfxnet.internal.Bounds(new Int32(0), new Int32(0), new Int32(0), new Int32(0));
    AdornmentHost2.AdornmentBinding data = new AdornmentHost2.AdornmentBinding((BorderOwner) null, this.adornment, dummy);
    drawer.addBinding(data);
    dummy.assign(data.attributes);
  }

  public void layout(AdornmentLayoutContext context)
  {
    // Works on a copy, so the bounds object held by the context is not changed.
    com.belnevo.sfxnet.internal.Bounds rect = context.bounds.copy();
    rect.setX(Int32.opAddition(rect.getX(), this.padding.getX()));
    rect.setY(Int32.opAddition(rect.getY(), this.padding.getY()));
    // A negative padding width shrinks the container and a non-negative one replaces it: a
    // container width of 200 with padding width -10 gives 190, while padding width 40 gives 40.
    if (Int32.less(this.padding.getWidth(), new Int32(0)).mValue)
      rect.setWidth(Int32.opAddition(rect.getWidth(), this.padding.getWidth()));
    else
      rect.setWidth(this.padding.getWidth());
    // Height follows the same rule, using the padding's height.
    if (Int32.less(this.padding.height(), new Int32(0)).mValue)
      rect.setHeight(Int32.opAddition(rect.height(), this.padding.height()));
    else
      rect.setHeight(this.padding.height());
    AdornmentHost2.AdornmentBinding data = new AdornmentHost2.AdornmentBinding(context.element, this.adornment, rect);
    context.drawer.addBinding(data);
    rect.assign(data.attributes);
  }

  @Override
  public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source)
  {
    super.a((AdornmentLayout) source);
    this.padding.assign(((AdornmentLayout)source).padding);
    this.adornment.a(((AdornmentLayout)source).adornment);
    return this;
  }

  @Override
  public void gk()
  {
    super.gk();
    // After the base reset, padding and adornment get fresh objects instead of being cleared in
    // place, so other holders of the old objects keep their values.
    resetState();
  }

  public void resetState()
  {
    this.padding = new com.belnevo.sfxnet.internal.Bounds();
    this.adornment = new AdornmentElement.Underlying();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Adornments();
  }

	/**
	 * The bounds object is stored as given, not copied; layout copies it before changing anything.
	 */
	public static class AdornmentLayoutContext {
		public AdornmentHost2 drawer = (AdornmentHost2) null;

    public BorderOwner element = (BorderOwner) null;

    public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();

		public AdornmentLayoutContext(AdornmentHost2 drawer,
                                  BorderOwner element, com.belnevo.sfxnet.internal.Bounds bounds) {
			this.drawer = drawer;

			this.element = element;

			this.bounds = bounds;
		}
	}

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.write(0);
    out.writeObject(padding);
    out.writeObject(adornment);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.readByte();
    // The fields start from fresh objects, which the stored values then replace.
    resetState();
    padding = (com.belnevo.sfxnet.internal.Bounds)(com.belnevo.sfxnet.internal.Bounds) in.readObject();
    adornment = (AdornmentElement.Underlying)(AdornmentElement.Underlying) in.readObject();
  }
}
