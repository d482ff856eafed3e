/*
 * Keeps a background color for one attached owner element and pushes that color onto it. setHost
 * and attachElement store the owner and, when the color is specified, assign it to the element's
 * BackColor slot, while applyColor stores the color first and then assigns it and invalidates the
 * element. getColor reads from the element while one is attached and from the local field
 * otherwise. Java serialization writes only a leading byte and the color, and readObject reads
 * them back in the same order.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentElement;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Adornment;
import com.belnevo.pelvorix.desktop.internal.Appearance;
import com.belnevo.pelvorix.desktop.internal.AdornmentOwner;
import com.belnevo.pelvorix.desktop.internal.AdornmentHost2;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.Adornable;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ObjectBase;
import com.belnevo.pelvorix.desktop.internal.GraphicsContext;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** 
*  The SolidBackground class specifies a solid background color of a model element.
*  
*  
 * @see Adornment
 * @see Appearance
 * 
*/
public class SolidBackground extends ObjectBase implements Adornment, Appearance, IPersistable, Adornable, Serializable
{
	  /**
	   * Stays null until setHost, attachElement or copyFrom sets it; every method that touches the
	   * element checks for null first.
	   */
	  private AdornmentOwner element = (AdornmentOwner) null;
	  /**
	   * Starts as an unspecified Color, so setHost pushes nothing and ShouldSerializeColor answers
	   * false until a color is applied.
	   */
	  private Color color = new Color();

	  public AdornmentFlags.Underlying getFlags()
	  {
	    // No adornment flags are reported; paint returns the same zero value.
	    return new AdornmentFlags.Underlying(0);
	  }

	  public AdornmentOwner getElement()
	  {
	    return this.element;
	  }
	  /**
	   * Returns the same field as getElement, typed as the host interface.
	   */
	  public AdornmentHost2 getHost() { return this.element; }

	  public void setHost(AdornmentHost2 paramAdornmentOwner)
	  {
	    // A host that is not an AdornmentOwner fails this cast with ClassCastException; passing
	    // null simply detaches.
	    this.element = (AdornmentOwner)paramAdornmentOwner;

	    // Both checks are needed: an unspecified color must not overwrite the element's own back
	    // color, and a null host has nothing to assign to.
	    if (Boolean.fromBoolean(this.color.isSpecified()).mValue && Object.notEqual(this.element, (AdornmentOwner) null).mValue)
	      this.element.assign(AdornmentElement.BackColor.mUnderlyingValue.copy(), this.color.copy());
	  }

	  public Color getDefaultColor()
	  {
	    return Color.Default;
	  }
	  public void setColor(Color paramColor)
	  {
	  }

	  /** 
	  	Gets the Adornment's display name.
	  
	 * @return the Adornment's display name. 
	*/
	  public String getDisplayName()
	  {
	    // The name comes from the assembly of the runtime type, not from this instance's state.
	    return getNetType().getAssembly().getAssemblyName().getName();
	  }
	  public void setDisplayName(String paramString)
	  {
	  }

	  /** 
	  	Gets the background color of a model element.
	  
	  	Without an attached element, the locally stored color is returned; otherwise the element's background color.
	  
	 * @return The background color of a model element. 
	*/
	  public Color getColor()
	  {
	    // While detached the stored field object itself is returned; once attached the element's
	    // Background color is authoritative, even if it differs from the local copy.
	    if (Object.areEqual(this.element, (AdornmentOwner) null).mValue)
	      return this.color;
	    return this.element.getColor(ElementColor.Background.mUnderlyingValue.copy()); 
	  }
	  public void applyColor(Color paramColor)
	  {
	    // Stored before the null check so a detached instance still remembers the color for
	    // getColor and a later setHost.
	    this.color.set(paramColor);
	    if (Object.notEqual(this.element, (AdornmentOwner) null).mValue)
	    {
	      this.element.assign(AdornmentElement.BackColor.mUnderlyingValue.copy(), paramColor.copy());
	      // The color source is invalidated before the element so the element's repaint sees the
	      // new back color.
	      this.element.getColorSource().invalidate();
	      this.element.invalidate(new Boolean(false), new Boolean(false));
	    }
	  }

	  public SolidBackground()
	  {
	  }
	  public SolidBackground(Color paramColor)
	  {
	    this.color.set(paramColor);
	  }

	  @Override
	  public String toNetString()
	  {
	    return new String("Solid Color");
	  }

	  /**
	   * Both directions of persistence go to onUpdate, which stores and loads nothing here.
	   */
	  public void persist(com.belnevo.sfxnet.System.Boolean storing, PersistenceContext context) { onUpdate(storing, context); }
	  public void onUpdate(Boolean paramBoolean, PersistenceContext paramPropertyStore)
	  {
	  }
	  public AdornmentFlags.Underlying paint(Adornment.PaintArgs paramPaintArgs)
	  {
	    return new AdornmentFlags.Underlying(0);
	  }

	  /** draw on a Java graphics (the public SolidBackground's draw). */
	  public void draw(com.belnevo.sfxnet.internal.GraphicsHandle g, Bounds bounds, Color paramColor) { draw(new GraphicsContext(g), bounds, paramColor); }

	  public void draw(GraphicsContext graphics, Bounds bounds, Color paramColor)
	  {
	  }
	  public void measure(Adornment.BoundsArgs paramBounds)
	  {
	  }
	  public void layout(Adornment.LayoutArgs paramLayoutArgs)
	  {
	    // leading is set first because trailing is copied from it.
	    paramLayoutArgs.leading = new Int32(0);
	    // trailing takes leading's value through assign, so both end up at 0 and the adornment
	    // reserves no space.
	    paramLayoutArgs.trailing.assign(paramLayoutArgs.leading);
	  }
	  public void onInitialize()
	  {
	  }
	  public Boolean hasElement()
	  {
	    return Object.notEqual(this.element, (AdornmentOwner) null);
	  }

	  public Object getElementObject()
	  {
	    return (Object) this.element;
	  }

	  /**
	   * Goes through setHost so attaching this way also pushes a specified color onto the element.
	   */
	  public void attachElement(Object o)
	  {
	    ((Adornment)(this instanceof Adornment ? this : null)).setHost((AdornmentOwner)o);
	  }

	  public Boolean ShouldSerializeColor()
	  {
	    // True only after a specified color has been stored, for example through applyColor or the
	    // Color constructor.
	    return Boolean.fromBoolean(this.color.isSpecified());
	  }

	  public void resetColor()
	  {
	    // Goes through applyColor, so an attached element also receives Color.Default and is
	    // invalidated.
	    applyColor(Color.Default);
	  }

	  @Override
	  public Object copyFrom(Object paramObject)
	  {
	    // Throws ClassCastException for a source of another type; the element reference is shared
	    // with the source, while the color value is set into this instance's own Color.
	    super.copyFrom((SolidBackground)paramObject);
	    this.element = ((SolidBackground)paramObject).element;
	    this.color.set(((SolidBackground)paramObject).color);
	    return this;
	  }

	  @Override
	  public void initializeClone()
	  {
	    super.initializeClone();

	    // Replaces the color field with a fresh Color after the base clone setup, so the field no
	    // longer refers to the object it held before.
	    initColor();
	  }
	  public void initColor() {
	    this.color = new Color(); }


	  /**
	   * Fixed stream version; changing it makes previously written streams unreadable.
	   */
	  private static final long serialVersionUID = -2063450837L;
	  /**
	   * Returns the assembly of the Adornments module.
	   * @return The assembly of the Adornments module.
	   */
	  public static Assembly GetAssembly()
	  {
	    // Each call builds a new assembly object.
	    return new PelvoRix_WinForms_Adornments();
	  }

	  private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
	  
	// leading format byte, skipped again by readObject
	objectOutputStream.write(0);
	// The element is not written, so a deserialized instance starts detached.
	objectOutputStream.writeObject(this.color);
	}

	private void readObject(ObjectInputStream objectInputStream) throws IOException, java.lang.ClassNotFoundException {
		// Consumes the leading byte from writeObject; reading must follow the same order as
		// writing.
		objectInputStream.readByte();
		this.initColor();
		// The freshly created Color from initColor is immediately replaced by the deserialized
		// one.
		this.color = (Color)objectInputStream.readObject();
	}
	}
