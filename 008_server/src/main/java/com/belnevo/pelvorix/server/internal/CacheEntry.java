/*
 * Holds one cached label entry as a value: a format key, the label text, the owning list, an index
 * and the text bounds. Copies go through assignFrom, which shares key, label and owner but fills
 * this entry's own bounds object; copy, copyFrom and cloneValue all build on it. equalsCore
 * compares all five fields, and hashCore sums a hash from each of them.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Int32;

public final class CacheEntry extends com.belnevo.sfxnet.internal.IEnumValue
{

  public ValueFormat key;
  public String label;
  public LabelList owner;
  public int index;
  /**
   * Created in the constructor and replaced by reinitialize; assignFrom writes into it through
   * assign instead of swapping the reference.
   */
  public com.belnevo.sfxnet.internal.TextBlock bounds;

  public CacheEntry()
  {
    key = null;
    label = null;
    owner = null;
    index = 0;
    bounds = new com.belnevo.sfxnet.internal.TextBlock();
    initialize();
  }

  @Override
  public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super.assignFrom((com.belnevo.pelvorix.server.internal.CacheEntry)obj);
    key = ((com.belnevo.pelvorix.server.internal.CacheEntry)obj).key;
    label = ((com.belnevo.pelvorix.server.internal.CacheEntry)obj).label;
    owner = ((com.belnevo.pelvorix.server.internal.CacheEntry)obj).owner;
    index = ((com.belnevo.pelvorix.server.internal.CacheEntry)obj).index;
    // bounds is filled in place, so after a copy the two entries keep separate bounds objects.
    bounds.assign(((com.belnevo.pelvorix.server.internal.CacheEntry)obj).bounds);
    return this;
  }

  @Override
  public void reinitialize()
  {
    super.reinitialize();
    resetBounds();
  }

  public void resetBounds()
  {
    bounds = new com.belnevo.sfxnet.internal.TextBlock();
  }

  public com.belnevo.pelvorix.server.internal.CacheEntry copyFrom(com.belnevo.pelvorix.server.internal.CacheEntry other)
  {
    return(com.belnevo.pelvorix.server.internal.CacheEntry)this.assignFrom((com.belnevo.sfxnet.System.Object)other);
  }

  public com.belnevo.pelvorix.server.internal.CacheEntry copy()
  {
    // A fresh entry is built and filled from this one; copyFrom returns that same new entry, so
    // the result is never this.
    return new com.belnevo.pelvorix.server.internal.CacheEntry().copyFrom(this);
  }

  public static com.belnevo.pelvorix.server.internal.CacheEntry[] createArray(int count)
  {
    com.belnevo.pelvorix.server.internal.CacheEntry result[] = new com.belnevo.pelvorix.server.internal.CacheEntry[count];
    // Every slot gets its own entry, so the array holds no nulls; a count of 0 gives an empty
    // array, and a negative count throws when allocating.
    for(int index = 0; index < count; index++)
    {
      result[index] = new com.belnevo.pelvorix.server.internal.CacheEntry();
    }
    return result;
  }

  protected boolean equalsCore(com.belnevo.sfxnet.System.Object obj)
  {
    if(obj == null)
      return false;
    if(!(obj instanceof com.belnevo.pelvorix.server.internal.CacheEntry))
      return false;
    // key and owner are dereferenced without a null check, so both must be set on this entry
    // before comparing.
    if(!key.equals(((com.belnevo.pelvorix.server.internal.CacheEntry)obj).key))
      return false;
    // Labels match when their text is equal or both are null.
    if(!java.util.Objects.equals(label, ((com.belnevo.pelvorix.server.internal.CacheEntry)obj).label))
      return false;
    if(!((com.belnevo.sfxnet.System.Object)owner).Equals((com.belnevo.sfxnet.System.Object)((com.belnevo.pelvorix.server.internal.CacheEntry)obj).owner))
      return false;
    if(index != ((com.belnevo.pelvorix.server.internal.CacheEntry)obj).index)
      return false;
    if(!bounds.equals(((com.belnevo.pelvorix.server.internal.CacheEntry)obj).bounds))
      return false;
    else
      return true;
  }

  protected int hashCore()
  {
    int code = 0;
    // Field hashes are summed with int addition, which wraps on overflow; index contributes
    // through its boxed Int32 hash.
    code += key.hashCode();
    code += com.belnevo.sfxnet.System.String.box(label).getHash();
    code += ((com.belnevo.sfxnet.System.Object)owner).GetHashCode();
    code += Int32.box(index).getHashCodeValue().mValue;
    code += bounds.getHashCodeValue().mValue;
    return code;
  }

  public void initialize()
  {
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return(com.belnevo.sfxnet.System.Reflection.Assembly) new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
  }

  public com.belnevo.sfxnet.internal.IEnumValue cloneValue()
  {
    return(com.belnevo.sfxnet.internal.IEnumValue)this.copy();
  }

}
