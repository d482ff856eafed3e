/*
 * Holds an optional font, where null means the font is inherited. resolveFont supplies a usable
 * font either way: it uses the font set here, otherwise the drawable element's font, otherwise a
 * newly created default. Copying, equality and hashing look only at this one field, so two holders
 * that both inherit compare equal.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.CopyableObject;

public final class FontHolder extends CopyableObject
  implements AdornmentBase
{
  /**
   * Null marks an inherited font, and isFontInherited tests for it.
   */
  private Font font = (Font) null;

  public FontHolder()
  {
    init();
  }

  // True when no own font is set and the font is taken from elsewhere.
  public com.belnevo.sfxnet.System.Boolean isFontInherited()
  {
    return Font.areEqual(this.font, (Font) null);
  }

  /**
   * For example, with no font set and a null element, the result is
   * ChartRenderUtils.createDefaultFont().
   */
  public Font resolveFont(Drawable element)
  {
    if (Font.areNotEqual(this.font, (Font) null).mValue) {
      return this.font;
    }
    return com.belnevo.sfxnet.System.Object.areNotEqual(element, (Drawable) null).mValue ? element.getFont() : ChartRenderUtils.createDefaultFont();
  }

  public void setFont(Font font)
  {
    // The disposal runs only when the new font differs from the current one. Setting the same font
    // again is a plain assignment.
    if (Font.areNotEqual(this.font, font).mValue)
    {
      // Release the previous font before replacing it.
      ChartRenderUtils.FontDisposer disposer = new ChartRenderUtils.FontDisposer(this.font, new com.belnevo.sfxnet.System.Boolean(false));
      ChartRenderUtils.disposeFont(disposer);
      this.font = disposer.font;
    }
    this.font = font;
  }

  /**
   * Registers the current font under the given name with the context and calls finishUpdate on the
   * result. It then takes the font back from the NamedFont object, so the context can replace the
   * held font.
   */
  public void applyStyle(String name, PersistableContext context)
  {
    PersistableContext.NamedFont namedFont = new PersistableContext.NamedFont(name, this.font);
    context.addFont(namedFont).finishUpdate();
    this.font = namedFont.font;
  }

  /**
   * Passes the current font to disposeFont and keeps whatever font the disposer holds afterwards.
   */
  public void resetFont()
  {
    ChartRenderUtils.FontDisposer disposer = new ChartRenderUtils.FontDisposer(this.font, new com.belnevo.sfxnet.System.Boolean(false));
    ChartRenderUtils.disposeFont(disposer);
    this.font = disposer.font;
  }

  /**
   * Uses clone, then narrows the result to FontHolder.
   */
  public FontHolder duplicate()
  {
    return (FontHolder)clone();
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
  {
    super.assign((FontHolder)source);
    // The source's font reference is shared, not rebuilt.
    this.font = ((FontHolder)source).font;
    return this;
  }

  public CopyableObject cloneBase()
  {
    return duplicate();
  }

  public FontHolder mergeFrom(FontHolder source)
  {
    return (FontHolder)assign(source);
  }

  /**
   * Returns false for null or for an object that is not a FontHolder. Otherwise two inherited
   * holders are equal, and an own font is compared by valueEquals.
   */
  protected com.belnevo.sfxnet.System.Boolean equalsValue(com.belnevo.sfxnet.System.Object other)
  {
    if (com.belnevo.sfxnet.System.Object.areEqual(other, (com.belnevo.sfxnet.System.Object) null).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(other instanceof FontHolder)).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    if (com.belnevo.sfxnet.System.Boolean.not(isFontInherited().mValue ? Font.areEqual(((FontHolder)other).font, (Font) null) : this.font.valueEquals(((FontHolder)other).font)).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  /**
   * An inherited holder hashes to zero. Otherwise the font's hash is fed into hash through
   * Int32.accumulate.
   */
  protected com.belnevo.sfxnet.System.Int32 computeHash()
  {
    Int32 hash = new Int32(0);
    if (!isFontInherited().mValue) {
      Int32.accumulate(hash, this.font.getHashCode());
    }
    return hash;
  }

  /**
   * Fills every slot with a new FontHolder; a count of zero returns an empty array.
   */
  public static FontHolder[] createArray(com.belnevo.sfxnet.System.Int32 count)
  {
    FontHolder[] holders = new FontHolder[count.mValue];
    Int32 index = new Int32(0);
    while (Int32.lessThan(index, count).mValue)
    {
      holders[index.mValue] = new FontHolder();
      Int32.increment(index);
    }
    return holders;
  }

  public void init()
  {
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
