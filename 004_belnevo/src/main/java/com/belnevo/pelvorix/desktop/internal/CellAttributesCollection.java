/*
 * Maps (row, column) pairs to CellAttributes in a hash table keyed by IntPair. Column -1 marks a
 * whole-row entry, and row -1 is read as a whole-column entry. A lookup creates and stores a
 * default entry on a miss, and storing null removes the pair. isAttributeInRange layers the row,
 * column and cell entries onto one result through mergeFrom, and onEvent passes a new owner down
 * to every stored entry.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.HashEntry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class holds a hash table of objects
 */
public final class CellAttributesCollection extends com.belnevo.sfxnet.internal.CopyableObject implements FormatOwner, ChartIndexer, FormatSource, com.belnevo.sfxnet.internal.NetCollection, Serializable
{
    public com.belnevo.sfxnet.internal.Enumerator getEnumerator()
    {
        return this.cells.getEnumerator();
    }
    public void copyTo( Array array, Int32 index )
    {
        this.cells.copyTo( array, index.copy() );
    }
    public void copyTo( CellAttributes[] attributes, Int32 index )
    {
        this.cells.copyTo( Array.wrap( (Object)attributes ), index.copy() );
    }
    public Int32 getCount()
    {
        return this.cells.getCount();
    }
    public com.belnevo.sfxnet.System.Object getSyncRoot()
    {
        return this.cells.getSyncRoot();
    }
    public com.belnevo.sfxnet.System.Boolean isSynchronized()
    {
        return this.cells.isSynchronized();
    }
    public Int32 lookupIndex( ChartIndexer.NameList nameList )
    {
        // Reports the two index names and their count; setValues and getValues then read
        // indices[0] as the row and indices[1] as the column.
        nameList.names = new com.belnevo.sfxnet.System.String[] {new com.belnevo.sfxnet.System.String( "row" ), new com.belnevo.sfxnet.System.String( "column" ) };
        return new Int32( 2 );
    }
    public void setValues( Int32[] indices, com.belnevo.sfxnet.System.Object value )
    {
        this.setCellAttributes( indices[0].copy(), indices[1].copy(), (CellAttributes)value );
    }
    public void add( ChartIndexer.IndexEntry entry )
    {
        // A null key yields an empty entry with a null tag and a fresh two-element index array.
        // Otherwise the key is a table entry whose IntPair key gives the indices and whose value
        // becomes the tag.
        if ( com.belnevo.sfxnet.System.Object.isEqual( (com.belnevo.sfxnet.System.Object)entry.key,  (com.belnevo.sfxnet.System.Object)( null ) ).mValue )
        {
            entry.tag = (com.belnevo.sfxnet.System.Object)null;
            entry.indices = Int32.newArray( new Int32( 2 ) );
        }
        else
        {
            HashEntry hashEntry = ( (HashEntry)entry.key ).copy();
            entry.tag = hashEntry.getValue();
            IntPair pair = (IntPair)hashEntry.getKey();
            entry.indices = new Int32[] {pair.first, pair.second};
        }
    }
    public com.belnevo.sfxnet.System.Object getValues( Int32[] indices )
    {
        return this.getCellAttributes( indices[0].copy(), indices[1].copy() );
    }


    private ChartOwner owner = (ChartOwner)null;
    /**
     * Created by the constructors; copyFrom replaces it with the source collection's table.
     */
    private Hashtable cells = (Hashtable)null;
    private static final long serialVersionUID = 1567354228L;

    public CellAttributesCollection()
    {
        this.cells = new Hashtable();
    }

    public CellAttributesCollection( ChartOwner owner )
    {
        this();
        this.owner = owner;
    }

    public CellAttributes getCellAttributes( Int32 row, Int32 col )
    {
        // Reading an absent pair has a side effect: a new CellAttributes bound to the current
        // owner is stored under the key, so later reads return that same object and the count
        // grows.
        IntPair key = new IntPair( row.copy(), col.copy() );
        CellAttributes attr = (CellAttributes)this.cells.getItem( key );
        if ( CellAttributes.isEqual( attr, (CellAttributes)null ).mValue )
        {
            attr = new CellAttributes( this.owner );
            this.cells.setItem( key, attr );
        }
        return attr;
    }

    public void setCellAttributes( Int32 row, Int32 col, CellAttributes attr )
    {
        IntPair key = new IntPair( row.copy(), col.copy() );
        // Null acts as a delete. Any other value is first given this collection's owner, then
        // stored, replacing any earlier entry for the pair.
        if ( CellAttributes.isEqual( attr, (CellAttributes)null ).mValue )
        {
            this.cells.remove( key );
        }
        else
        {
            ChartUtil.applyToContainer( attr, this.owner );
            this.cells.setItem( key, attr );
        }
    }

    public CellAttributes getItemCellAttributes( Int32 row )
    {
        // Column -1 stands for the whole row, and isAttributeInRange reads this same key as the
        // row-level entry.
        return this.getCellAttributes( row.copy(), Int32.negate( new Int32( 1 ) ).copy() );
    }

    public void setItemCellAttributes( Int32 row, CellAttributes attr )
    {
        this.setCellAttributes( row.copy(), Int32.negate( new Int32( 1 ) ).copy(), attr );
    }

    public void Clear()
    {
        this.cells.Clear();
    }

    /**
     * Merges into attr in the order row entry (r1, -1), then column entry (-1, r2), then cell
     * entry (r1, r2), so set values from later entries overwrite earlier ones. Every merge runs,
     * because each call is the left operand of its ||. Example: if row 2 has a red back color and
     * cell (2, 4) a blue one, attr ends blue, and the result is true when at least one of the
     * three entries exists. getItem is used directly, so no empty entries are created.
     */
    public com.belnevo.sfxnet.System.Boolean isAttributeInRange( CellAttributes attr, Int32 r1, Int32 r2 )
    {
        com.belnevo.sfxnet.System.Boolean rowMerged = new com.belnevo.sfxnet.System.Boolean(false);
        rowMerged.assign( attr.mergeFrom( (CellAttributes)this.cells.getItem( new IntPair( r1.copy(), Int32.negate(new Int32(1)).copy() ) ) ) );
        com.belnevo.sfxnet.System.Boolean anyMerged = new com.belnevo.sfxnet.System.Boolean(attr.mergeFrom( (CellAttributes)this.cells.getItem( new IntPair( Int32.negate(new Int32(1)).copy(), r2.copy() ) ) ).mValue || rowMerged.mValue);
        return new com.belnevo.sfxnet.System.Boolean(attr.mergeFrom( (CellAttributes)this.cells.getItem( new IntPair( r1.copy(), r2.copy() )) ).mValue || anyMerged.mValue);
    }
    public void onEvent( ChartOwner value )
    {
        this.owner = value;
        // The new owner is stored first and then passed to every value in the table, so all held
        // attributes share the collection's owner.
        com.belnevo.sfxnet.internal.Enumerator iterator = ((com.belnevo.sfxnet.internal.NetEnumerable)this.cells).getEnumerator();
        while ( com.belnevo.sfxnet.System.Boolean.valueEquals( iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true) ).mValue )
        {
            ( (FormatOwner)( (HashEntry)iterator.getCurrent() ).getValue() ).onEvent( value );
        }
    }
    public com.belnevo.sfxnet.System.Boolean isActive()
    {
        return com.belnevo.sfxnet.System.Object.isNotEqual( this.owner, (ChartOwner)null );
    }
    public com.belnevo.sfxnet.System.Object getState()
    {
        return (com.belnevo.sfxnet.System.Object)this.owner;
    }
    public void setValue( com.belnevo.sfxnet.System.Object value )
    {
        ( this instanceof FormatOwner ? ((FormatOwner)this) : (FormatOwner)null ).onEvent( (ChartOwner)value );
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object source )
    {
        super.copyFrom( (CellAttributesCollection)source );
        this.owner = ( (CellAttributesCollection)source ).owner;
        // The table is taken by reference, not copied, so both collections then read and write the
        // same cells.
        this.cells = ( (CellAttributesCollection)source ).cells;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    private void writeObject( ObjectOutputStream stream ) throws IOException
    {
        // Writes a leading zero byte, then the table. The owner is not written, so a deserialized
        // collection stays detached until onEvent or setValue is called.
        stream.write( 0 );
        stream.writeObject( this.cells );
    }
    private void readObject( ObjectInputStream stream ) throws IOException, ClassNotFoundException
    {
        stream.readByte();
        this.cells = (Hashtable)stream.readObject();
    }
}
