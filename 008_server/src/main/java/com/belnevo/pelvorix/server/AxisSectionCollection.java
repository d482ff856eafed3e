package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Represents a collection of AxisSection objects.
 */
public class AxisSectionCollection extends com.belnevo.pelvorix.server.LabelAwareCollection implements ILegendBoxItem, ILegendBoxItemCollection, Iterable< AxisSection >, Collection< AxisSection >
{
	/**
	 * Initializes a new instance of the AxisSectionCollection class. 
	 */
	public AxisSectionCollection()
	{
		// Wraps a newly created native collection.
		this( new com.belnevo.pelvorix.server.internal.AxisSectionCollection() );
	}

	/**
	 * Returns the section at the specified zero-based index.
	 * @param index Position of the collection item to return
	 */
	public AxisSection get( int index )
	{
		// Builds a new wrapper on each call. Index checks are left to the native collection.
		return (AxisSection)AxisSection.Resolver.getAPIObject( ( (com.belnevo.pelvorix.server.internal.AxisSectionCollection)super.internalCollection ).getItemAxisSection( com.belnevo.sfxnet.System.Int32.wrap( index ) ) );
	}

	/**
	 * Adds the sections from an array to the end of the collection.
	 * @param sections The array of sections from which to add sections to the collection.
	 */
	public void addRange( AxisSection[] sections )
	{
		// A null array throws NullPointerException here. Null elements become null native entries.
		com.belnevo.pelvorix.server.internal.AxisSection[] native_sections = new com.belnevo.pelvorix.server.internal.AxisSection[ sections.length ]; 
		for( int k = 0; k < sections.length; k++ )
			native_sections[ k ] = (com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject( sections[k] );		
		( (com.belnevo.pelvorix.server.internal.AxisSectionCollection)super.internalCollection ).addRange( native_sections );
	}

	/**
	 * Inserts an object into the collection at the specified index.
	 * @param index The zero-based index at which to insert the section.
	 * @param section The AxisSection object to insert into the collection.
	 */
	public void insert( int index, AxisSection section )
	{
		( (com.belnevo.pelvorix.server.internal.AxisSectionCollection)super.internalCollection ).insert( index, (com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject( section ) );
	}

	/**
	 * Copies the elements of the collection to an array that starts at the specified array index.
	 * @param array A one-dimensional array that receives the objects being copied to the collection.
	 * @param arrayIndex An integer that specifies the location in the array to begin with the sections.
	 */
	public void copyTo( AxisSection[] array, int arrayIndex )
	{
		com.belnevo.pelvorix.server.internal.AxisSection[] native_sections = new com.belnevo.pelvorix.server.internal.AxisSection[ array.length ]; 
		for( int k = 0; k < array.length; k++ )
			native_sections[ k ] = (com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject( array[k] );		
		( (com.belnevo.pelvorix.server.internal.AxisSectionCollection)super.internalCollection ).copyTo( native_sections, arrayIndex );
		for( int k = arrayIndex; k < arrayIndex + size(); k++ )
			array[ k ] = (AxisSection)AxisSection.Resolver.getAPIObject( native_sections[k] );
	}

	public AxisSectionCollection( com.belnevo.pelvorix.server.internal.AxisSectionCollection section )
	{
		super( section );
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register( AxisSectionCollection.class, com.belnevo.pelvorix.server.internal.AxisSectionCollection.class );
		}

		public static Object getNETObject( Object value )
		{
			if( value == null )
				return null;
			if( value instanceof AxisSectionCollection )
				return (com.belnevo.pelvorix.server.internal.AxisSectionCollection)((AxisSectionCollection)value).internalCollection;

			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject( Object value )
		{
			if( value == null )
				return null;
			if( value instanceof com.belnevo.pelvorix.server.internal.AxisSectionCollection )
				return new AxisSectionCollection( (com.belnevo.pelvorix.server.internal.AxisSectionCollection)value );

			throw new IllegalArgumentException();
		}
	}

	static
	{
		Resolver.init();
	}
	
	public String toString()
	{
		return ( (com.belnevo.pelvorix.server.internal.AxisSectionCollection)super.internalCollection ).toNetString().mValue;
	}

	public boolean equals( Object obj )
	{
		// Equality is decided by the native collections, not by comparing elements here.
		AxisSectionCollection src = obj instanceof AxisSectionCollection ? (AxisSectionCollection)obj : null;
		if( src == null )
			return false;
		return ( (com.belnevo.pelvorix.server.internal.AxisSectionCollection)super.internalCollection ).netEquals( src.internalCollection ).mValue;
	}
	
	// Collection<AxisSection> and Iterable<AxisSection>
	
	private static class IteratorImpl implements Iterator< AxisSection >
	{
		/**
		 * Runs one step ahead: hasMore says whether getCurrent holds the element next() will
		 * return.
		 */
		Enumerator enumerator;
		boolean hasMore = false;
		IteratorImpl( Enumerator e )
		{
			enumerator = e;
			// Primes the first moveNext so hasNext is right before next is ever called.
			advance();
		}
		
		public boolean hasNext()
		{
			return hasMore;
		}

		public AxisSection next()
		{
			if( ! hasNext() )
				throw new NoSuchElementException();
			AxisSection o = (AxisSection)AxisSection.Resolver.getAPIObject( (com.belnevo.pelvorix.server.internal.AxisSection)enumerator.getCurrent() );
			// Advance only after reading getCurrent; moving first would skip the current element.
			advance();
			return o;
		}

		public void remove()
		{
			throw new UnsupportedOperationException();			
		}
		
		private void advance()
		{
			hasMore = enumerator.moveNext().mValue;
		}		
	}

	public Iterator< AxisSection > iterator()
	{
		return new IteratorImpl( ( (com.belnevo.pelvorix.server.internal.AxisSectionCollection)super.internalCollection ).getEnumerator() );
	}

	public int size()
	{
		return ( (com.belnevo.pelvorix.server.internal.AxisSectionCollection)super.internalCollection ).getCount();
	}

	public boolean isEmpty()
	{
		return size() == 0;
	}

	/**
	 * Always returns true. No duplicate check is made here.
	 */
	public boolean add( AxisSection o )
	{
		( (com.belnevo.pelvorix.server.internal.AxisSectionCollection)super.internalCollection ).Add( (com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject( o ) );
		return true;
	}

	public boolean remove( Object o )
	{
		// Objects of any other type, null included, are ignored and give false.
		if( o instanceof AxisSection )
		{
			( (com.belnevo.pelvorix.server.internal.AxisSectionCollection)super.internalCollection ).remove( (com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject( (AxisSection)o ) );
			return true;
		}
		return false;
	}

	public boolean contains( Object o )
	{
		// Linear scan with equals, since each pass yields fresh wrappers that == would never
		// match.
		if( o instanceof AxisSection )
		{
			Iterator< AxisSection > i = iterator();
			while( i.hasNext() )
			{
				if ( i.next().equals( o ) )
					return true;
			}
		}
		return false;
	}

	public void clear()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Since add always returns true, the result is true exactly when col has elements.
	 */
	public boolean addAll( Collection< ? extends AxisSection > col )
	{
		boolean ret = false;

		Iterator< ? extends AxisSection > i = col.iterator();
		while( i.hasNext() )
		{
			if( add( i.next() ) )
				ret = true;
		}

		return ret;
	}

	/**
	 * An empty argument collection gives true.
	 */
	public boolean containsAll( Collection<?> col )
	{
		Iterator< ? > i = col.iterator();
		while( i.hasNext() )
		{
			if( ! contains( i.next() ) )
				return false;
		}

		return true;
	}

	public boolean removeAll( Collection<?> col )
	{
		boolean ret = false;

		Iterator< ? > i = col.iterator();
		while( i.hasNext() )
		{
			if( remove( i.next() ) )
				ret = true;
		}

		return ret;
	}

	public boolean retainAll( Collection<?> col )
	{
		boolean ret = false;

		// iterate over a snapshot so that removing does not disturb the native enumerator
		for( Object o : toArray() )
		{
			// The short-circuit means remove is called only for sections that col does not
			// contain.
			if( ! col.contains( o ) && remove( o ) )
				ret = true;
		}

		return ret;
	}

	public Object[] toArray()
	{
		AxisSection[] result = new AxisSection[ size() ];
		fillArray( result );
		return result;
	}

	@SuppressWarnings("unchecked")
	public <T> T[] toArray( T[] a )
	{
		// The target component type must accept AxisSection. Otherwise ArrayStoreException is
		// thrown before anything is written.
		if( ! a.getClass().getComponentType().isAssignableFrom( AxisSection.class ) )
			throw new ArrayStoreException();

		// A large enough array is filled from index 0 and returned as is.
		if( a.length >= size() )
		{
			fillArray( a );
			return a;
		}

		// Otherwise a new array of exactly size() with the same component type is made.
		T[] result = (T[])Array.newInstance( a.getClass().getComponentType(), size() );
		fillArray( result );
		return result;
	}

	/**
	 * The array must hold every element the iterator yields. If the collection grows after size()
	 * was read, this throws ArrayIndexOutOfBoundsException.
	 */
	private void fillArray( Object[] array )
	{
		int index = 0;
		Iterator< AxisSection > i = iterator();
		while( i.hasNext() )
			array[ index++ ] = i.next();
	}
}
