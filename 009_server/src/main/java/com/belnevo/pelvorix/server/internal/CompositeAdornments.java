/*
 * Combines several NameProvider instances into one NameProvider. getEntry and getImage ask each
 * provider in the order it was added and return the first non-null result. Count, display name,
 * presence, reset, formatName and withPrefix go only to the provider at index 0, while initialize
 * reaches every provider. At least one provider must be added before any of the index-0 calls is
 * made.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.NameFlags;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ResourceStream;

public final class CompositeAdornments extends com.belnevo.sfxnet.System.Object implements NameProvider
{
  /**
   * Providers in insertion order. This order sets lookup priority and decides which provider
   * counts as the first one.
   */
  private ArrayList items = (ArrayList) null;

  public CompositeAdornments()
  {
    this.items = new ArrayList();
  }

  /**
   * Appends without any null or duplicate check, so a provider added twice is queried twice.
   */
  public void add(NameProvider nameProvider)
  {
    this.items.add( (com.belnevo.sfxnet.System.Object) nameProvider );
  }

  // Returns the first non-null entry found among the providers
  public ResourceStream getEntry(com.belnevo.sfxnet.System.String String)
  {
    ResourceStream entry = (ResourceStream) null;
    Enumerator enumerator = ( (Enumerable) this.items ).getEnumerator();
    // Stops at the first provider that yields an entry. For example, with providers A, B and C
    // where A returns null and B returns a stream, B's stream is returned and C is never asked.
    while (com.belnevo.sfxnet.System.Boolean.areEqual( enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean( true ) ).mValue)
    {
      entry = ( (NameProvider) enumerator.getCurrent() ).getEntry( String );
      if ( ResourceStream.notEqual( entry, (ResourceStream) null ).mValue )
        return entry;
    }
    // Reached when the list is empty or when every provider returned null.
    return (ResourceStream) null;
  }

  /**
   * Uses the same first-non-null rule as getEntry, applied to images.
   */
  public Image getImage(com.belnevo.sfxnet.System.String String)
  {
    Image image = (Image) null;
    Enumerator enumerator = ( (Enumerable) this.items ).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.areEqual( enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean( true ) ).mValue)
    {
      image = ( (NameProvider) enumerator.getCurrent() ).getImage( String );
      if ( Image.notEqual( image, (Image) null ).mValue )
        return image;
    }
    return (Image) null;
  }

  /**
   * This and the methods below read only the provider at index 0, so they need at least one add
   * first.
   */
  public Int32 getCount()
  {
    return ( (NameProvider) this.items.getItemObject( new Int32( 0 ) ) ).getCount();
  }

  public com.belnevo.sfxnet.System.String getDisplayName()
  {
    return ( (NameProvider) this.items.getItemObject( new Int32( 0 ) ) ).getDisplayName();
  }

  public com.belnevo.sfxnet.System.Boolean isPresent(com.belnevo.sfxnet.System.String String)
  {
    return ( (NameProvider) this.items.getItemObject( new Int32( 0 ) ) ).isPresent( String );
  }

  public void reset()
  {
    ( (NameProvider) this.items.getItemObject( new Int32( 0 ) ) ).reset();
  }

  public com.belnevo.sfxnet.System.String formatName(com.belnevo.sfxnet.System.String String0, com.belnevo.sfxnet.System.String String1, com.belnevo.sfxnet.System.String String2, NameFlags.Underlying underlying)
  {
    return ( (NameProvider) this.items.getItemObject( new Int32( 0 ) ) ).formatName( String0, String1, String2, underlying );
  }

  public NameProvider withPrefix(com.belnevo.sfxnet.System.String String)
  {
    return ( (NameProvider) this.items.getItemObject( new Int32( 0 ) ) ).withPrefix( String );
  }

  /**
   * Unlike the lookups, this runs initialize on every provider, in insertion order.
   */
  public void initialize()
  {
    Enumerator enumerator = ( (Enumerable) this.items ).getEnumerator();
    while (com.belnevo.sfxnet.System.Boolean.areEqual( enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean( true ) ).mValue)
      ( (NameProvider) enumerator.getCurrent() ).initialize();
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object Object)
  {
    super.assign( (CompositeAdornments) Object );
    // Takes the other instance's list object itself, so both composites then share one list and
    // later add calls show in both.
    this.items = ((CompositeAdornments) Object).items;
    return (com.belnevo.sfxnet.System.Object) this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments();
  }
}
