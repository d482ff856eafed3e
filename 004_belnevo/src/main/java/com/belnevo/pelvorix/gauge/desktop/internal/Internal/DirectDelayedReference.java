package com.belnevo.pelvorix.gauge.desktop.internal.Internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Indicator;
import com.belnevo.pelvorix.gauge.desktop.internal.Scale;
import com.belnevo.pelvorix.gauge.desktop.internal.ScaleElement;
import com.belnevo.pelvorix.gauge.desktop.internal.Section;
import com.belnevo.pelvorix.gauge.desktop.internal.Strip;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeElement4;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.TypeDescriptor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Locates a target through its type, property name, base index, the index of its Scale within the
 * Gauge, and its index within that Scale's section, strip or indicator list.
 */
public class DirectDelayedReference extends DelayedReference implements Serializable
{
  /**
   * Initializes a new instance of the DirectDelayedReference class.
   * 
   * @param underlying
   *          the underlying type of the target object.
   * @param propertyName
   *          the property name.
   * @param scaleIndex
   *          the index of the referenced Scale.
   * @param subScaleIndex
   *          the index of the target object within its parent collection.
   * @param index
   *          the index passed on to the base reference.
   */
  public DirectDelayedReference( DelayedReferenceType.Underlying underlying, com.belnevo.sfxnet.System.String propertyName, com.belnevo.sfxnet.System.Int32 scaleIndex,
      com.belnevo.sfxnet.System.Int32 subScaleIndex, com.belnevo.sfxnet.System.Int32 index )
  {
    super( underlying, propertyName, index );
    this.saleIndex.assign( BaseDelayedReference.NO_INDEX_VALUE );
    this.index2.assign( BaseDelayedReference.NO_INDEX_VALUE );
    this.saleIndex.assign( scaleIndex );
    this.index2.assign( subScaleIndex );
  }
  
  /**
   * Initializes a new instance of the DirectDelayedReference class.
   */
  public DirectDelayedReference()
  {
    // Both indices start as NO_INDEX_VALUE rather than 0, because 0 is a valid position.
    this.saleIndex.assign( BaseDelayedReference.NO_INDEX_VALUE );
    this.index2.assign( BaseDelayedReference.NO_INDEX_VALUE );
  }
  
  /**
   * Initializes a new instance of the DirectDelayedReference class.
   * 
   * @param propertyName
   *          the name of the property of the target object.
   * @param target
   *          the target object.
   */
  public DirectDelayedReference( com.belnevo.sfxnet.System.String propertyName, GaugeElement4 target )
  {
    // this() runs first so the indices start as NO_INDEX_VALUE before the target is resolved.
    this();
    resolveDescriptor( TypeDescriptor.getProperties( (com.belnevo.sfxnet.System.Object) target, (com.belnevo.sfxnet.internal.Attribute[]) null, new com.belnevo.sfxnet.System.Boolean( true ) ).find( propertyName ), target );
  }
  
  /**
   * Initializes a new instance of the DirectDelayedReference class.
   * 
   * @param propertyDescriptor
   *          the descriptor of the property of the target object.
   * @param target
   *          the target object.
   */
  public DirectDelayedReference( PropertyDescriptor propertyDescriptor, GaugeElement4 target )
  {
    this();
    resolveDescriptor( propertyDescriptor, target );
  }
  
  /**
   * Gets the Sale Index of the referenced object.
   * 
   * @return a number.
   */
  public com.belnevo.sfxnet.System.Int32 getSaleIndex()
  {
    // Returns the field object itself, so a caller that mutates it changes this reference.
    return saleIndex;
  }
  
  /**
   * Sets the Sale Index of the referenced object.
   * 
   * @param value
   *          the Sale Index of the referenced object.
   */
  public void setSaleIndex( com.belnevo.sfxnet.System.Int32 value )
  {
    // Accepts zero or more, or exactly NO_INDEX_VALUE; any other negative throws before the field
    // changes.
    if ( com.belnevo.sfxnet.System.Int32.lessThan( value, new com.belnevo.sfxnet.System.Int32( 0 ) ).mValue && com.belnevo.sfxnet.System.Int32.notEqual( value, BaseDelayedReference.NO_INDEX_VALUE ).mValue )
      throw new ArgumentOutOfRangeException();
    saleIndex.assign( value );
  }
  
  /**
   * Gets the index value of the parent object container.
   * 
   * @return The index of the object within the parent container.
   */
  public com.belnevo.sfxnet.System.Int32 getIndex2()
  {
    return index2;
  }
  
  /**
   * Sets the index value of the parent object container.
   * 
   * @param value
   *          The index of the object within the parent container.
   */
  public void setIndex2( com.belnevo.sfxnet.System.Int32 value )
  {
    // Same range rule as setSaleIndex.
    if ( com.belnevo.sfxnet.System.Int32.lessThan( value, new com.belnevo.sfxnet.System.Int32( 0 ) ).mValue && com.belnevo.sfxnet.System.Int32.notEqual( value, BaseDelayedReference.NO_INDEX_VALUE ).mValue )
      throw new ArgumentOutOfRangeException();
    index2.assign( value );
  }
  
  /**
   * Saves part of the internal state of this object to a PropertyWriter.
   * 
   * @param disableCodeSaving
   *          the flag passed on to the base class.
   * @param writer
   *          the PropertyWriter to which the state of this object is saved.
   */
  @Override
  protected void saveFields( final com.belnevo.sfxnet.System.Boolean disableCodeSaving, ObjectSerializer writer )
  {
    // Base fields are written first, then SaleIndex, then the second index.
    super.saveFields( disableCodeSaving.copyBoolean(), writer );
    
    // This string is the key in the written output; renaming it changes what is saved.
    com.belnevo.sfxnet.System.String propertyName = new com.belnevo.sfxnet.System.String( "SaleIndex" );
    com.belnevo.sfxnet.System.Int32 value = saleIndex;
    com.belnevo.sfxnet.System.Int32 defaultValue = BaseDelayedReference.NO_INDEX_VALUE;
    ObjectSerializer.Int32Entry entry = new ObjectSerializer.Int32Entry( propertyName, value, defaultValue );
    writer.write( entry ).copyBoolean();
    // entry.value is read back after the write, so whatever the entry holds afterwards becomes the
    // field's value.
    saleIndex.assign( entry.value );
    
    // index2 is saved under the key "Index".
    propertyName = new com.belnevo.sfxnet.System.String( "Index" );
    value = index2;
    defaultValue = BaseDelayedReference.NO_INDEX_VALUE;
    entry = new ObjectSerializer.Int32Entry( propertyName, value, defaultValue );
    writer.write( entry ).copyBoolean();
    index2.assign( entry.value );
  }
  
  /**
   * Gets an identifier combining the type and the indices of this reference.
   * 
   * @return the identifier for this object.
   */
  @Override
  public com.belnevo.sfxnet.System.Int32 getHashCodeValue()
  {
    // Sums type*1000 + indexOffset*100 + saleOffset*10 + index2Offset, where each offset is the
    // index minus NO_INDEX_VALUE. For example, Indicator (2) with offsets 0, 1 and 3 gives 2013.
    // Ids stay distinct only while each offset is below 10.
    return com.belnevo.sfxnet.System.Int32.add( com.belnevo.sfxnet.System.Int32.add( com.belnevo.sfxnet.System.Int32.add( com.belnevo.sfxnet.System.Int32.multiply( DelayedReferenceType.Underlying.toInt( getUnderlying() ), new com.belnevo.sfxnet.System.Int32( 1000 ) ), com.belnevo.sfxnet.System.Int32.multiply(
        com.belnevo.sfxnet.System.Int32.subtract( getIndex(), BaseDelayedReference.NO_INDEX_VALUE ), new com.belnevo.sfxnet.System.Int32( 100 ) ) ), com.belnevo.sfxnet.System.Int32.multiply(
        com.belnevo.sfxnet.System.Int32.subtract( getSaleIndex(), BaseDelayedReference.NO_INDEX_VALUE ), new com.belnevo.sfxnet.System.Int32( 10 ) ) ), com.belnevo.sfxnet.System.Int32.subtract( getIndex2(),
        BaseDelayedReference.NO_INDEX_VALUE ) );
  }
  
  // Index of the target's scale within its gauge, or NO_INDEX_VALUE when there is no scale.
  private static com.belnevo.sfxnet.System.Int32 computeScaleIndex( GaugeElement4 target )
  {
    Scale scale = (Scale) null;
    if ( target instanceof ScaleElement )
    {
      ScaleElement scaleElement = (ScaleElement) target;
      scale = scaleElement.getScale3();
    }
    else if ( target instanceof Scale )
    {
      scale = (Scale) target;
    }
    if ( Scale.notEqual( scale, (Scale) null ).mValue )
    {
      // Assumes the scale's parent is a Gauge; any other parent fails at the cast.
      Gauge mainGauge = (Gauge) scale.getParent();
      return mainGauge.getScales().indexOf( scale );
    }
    return BaseDelayedReference.NO_INDEX_VALUE;
  }
  
  /**
   * Resolves the indices of the target object handled by this reference.
   * 
   * @param propertyDescriptor
   *          an object containing information relating to a property of the target object.
   * @param target
   *          the target object.
   */
  @Override
  protected void bind( PropertyDescriptor propertyDescriptor, GaugeElement4 target )
  {
    // Runs the base bind first. saleIndex is recomputed on every bind, but index2 is set only for
    // Section, Strip and Indicator targets; others keep the previous index2.
    super.bind( propertyDescriptor, target );
    this.saleIndex.assign( computeScaleIndex( target ) );
    if ( target instanceof Section )
    {
      Section section = (Section) target;
      // The index is taken within the owning scale's collection, not across the whole gauge.
      com.belnevo.sfxnet.System.Int32 sectionIndex = section.resolveScale().getSections().indexOf( section );
      this.index2.assign( sectionIndex );
    }
    else if ( target instanceof Strip )
    {
      Strip strip = (Strip) target;
      com.belnevo.sfxnet.System.Int32 sectionIndex = strip.resolveScale().getStrips().indexOf( strip );
      this.index2.assign( sectionIndex );
    }
    else if ( target instanceof Indicator )
    {
      Indicator indicator = (Indicator) target;
      com.belnevo.sfxnet.System.Int32 indicatorIndex = indicator.getScale().getIndicators().indexOf( indicator );
      this.index2.assign( indicatorIndex );
    }
  }
  
  /**
   * Determines whether this reference is equal to the specified object.
   * 
   * @param rhs
   *          The object to compare with the current reference.
   * @return true if the object is a DirectDelayedReference with the same type, indices and property
   *         name; otherwise, false.
   */
  @Override
  public com.belnevo.sfxnet.System.Boolean equalsBoxed( final com.belnevo.sfxnet.System.Object rhs )
  {
    // Any other type becomes null, and since this is never null, areEqual then returns false.
    DirectDelayedReference other = ( rhs instanceof DirectDelayedReference ) ? (DirectDelayedReference) rhs : (DirectDelayedReference) null;
    return DirectDelayedReference.areEqual( this, other );
  }
  
  /**
   * Copies the state of an object to this object.
   * 
   * @param other
   *          the source object to be copied.
   * @return this object.
   */
  @Override
  public com.belnevo.sfxnet.System.Object assignFrom( final com.belnevo.sfxnet.System.Object other )
  {
    // A source that is not a DirectDelayedReference throws ClassCastException before anything is
    // copied.
    super.assignFrom( (DirectDelayedReference) other );
    this.saleIndex.assign( ( (DirectDelayedReference) other ).saleIndex );
    this.index2.assign( ( (DirectDelayedReference) other ).index2 );
    return this;
  }
  
  /**
   * Resets this object and reinitializes its index fields.
   */
  @Override
  public void reset()
  {
    super.reset();
    // Replaces both index objects with new Int32 instances, so objects returned earlier by
    // getSaleIndex or getIndex2 no longer track this reference.
    initializeFields();
    this.saleIndex.assign( BaseDelayedReference.NO_INDEX_VALUE );
    this.index2.assign( BaseDelayedReference.NO_INDEX_VALUE );
  }
  
  /**
   * Reinitializes the index fields of this object.
   */
  public void initializeFields()
  {
    this.saleIndex = new com.belnevo.sfxnet.System.Int32();
    this.index2 = new com.belnevo.sfxnet.System.Int32();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Gauge();
  }
  
  public static com.belnevo.sfxnet.System.Boolean areEqual( DirectDelayedReference lhs, DirectDelayedReference rhs )
  {
    // Two nulls are equal and exactly one null is unequal. Otherwise type, both local indices, the
    // base index and the property name must all match.
    if ( com.belnevo.sfxnet.System.Object.referenceEquals( (DirectDelayedReference) lhs, (com.belnevo.sfxnet.System.Object) null ).mValue && com.belnevo.sfxnet.System.Object.referenceEquals( (DirectDelayedReference) rhs, (com.belnevo.sfxnet.System.Object) null ).mValue )
      return new com.belnevo.sfxnet.System.Boolean( true );
    else if ( ( com.belnevo.sfxnet.System.Object.referenceEquals( (DirectDelayedReference) lhs, (com.belnevo.sfxnet.System.Object) null ).mValue == false )
        && ( com.belnevo.sfxnet.System.Object.referenceEquals( (DirectDelayedReference) rhs, (com.belnevo.sfxnet.System.Object) null ).mValue == false ) )
      return new com.belnevo.sfxnet.System.Boolean( DelayedReferenceType.Underlying.isEqual( lhs.getUnderlying(), rhs.getUnderlying() ).mValue
          && com.belnevo.sfxnet.System.Int32.equal( lhs.getSaleIndex(), rhs.getSaleIndex() ).mValue
          && com.belnevo.sfxnet.System.Int32.equal( lhs.getIndex2(), rhs.getIndex2() ).mValue
          && com.belnevo.sfxnet.System.Int32.equal( lhs.getIndex(), rhs.getIndex() ).mValue
          && com.belnevo.sfxnet.System.String.equal( lhs.getPropertyName(), rhs.getPropertyName() ).mValue );
    else
      return new com.belnevo.sfxnet.System.Boolean( false );
  }
  
  public static com.belnevo.sfxnet.System.Boolean areNotEqual( DirectDelayedReference lhs, DirectDelayedReference rhs )
  {
    return com.belnevo.sfxnet.System.Boolean.not( areEqual( lhs, rhs ) );
  }
  
  private com.belnevo.sfxnet.System.Int32 saleIndex = new com.belnevo.sfxnet.System.Int32( 0 );
  
  private com.belnevo.sfxnet.System.Int32 index2 = new com.belnevo.sfxnet.System.Int32( 0 );
  
  /**
   * Changing this breaks reading streams written with the current value.
   */
  private static final long serialVersionUID = -39249607L;
  
  private void writeObject( ObjectOutputStream oos ) throws IOException
  {
    // A one-byte marker that readObject reads and discards; keep the two methods in step.
    oos.write( 1 );
    oos.writeObject( saleIndex );
    oos.writeObject( index2 );
  }
  
  private void readObject( ObjectInputStream ois ) throws IOException, ClassNotFoundException
  {
    byte ignore = ois.readByte();
    // Both fields are then replaced by the objects read from the stream, in the order they were
    // written.
    initializeFields();
    saleIndex = (com.belnevo.sfxnet.System.Int32) ois.readObject();
    index2 = (com.belnevo.sfxnet.System.Int32) ois.readObject();
  }
}
