/*
 * Wraps an internal axis collection, forwarding removal, clearing, string conversion and equality
 * to it. A Resolver converts between API and internal collections and recognises only the X and Y
 * collection subclasses, with the static initializer registering the base pairing in TypeRegistry.
 * Serialization stores just the internal collection.
 */
package com.belnevo.pelvorix.desktop;

public abstract class AxisCollection implements java.io.Serializable {

	/**
	 * The index is boxed through Integer.valueOf and Int32.box; no range check is made here, so
	 * out-of-range handling is the internal removeAt's.
	 */
	public void removeAt(int index)
	{
		 this.internalCollection.removeAt(com.belnevo.sfxnet.System.Int32.box(Integer.valueOf(index))) ;
		}

	public void clear()
	{
		this.internalCollection.Clear() ;
		}

	static {
		
		Resolver.init();
		}
	/**
	 * Set by the constructor and replaced by readObject; every method dereferences it, so it must
	 * be non-null when they run.
	 */
	protected com.belnevo.pelvorix.desktop.internal.AxisCollection internalCollection = (com.belnevo.pelvorix.desktop.internal.AxisCollection)null;
	public AxisCollection(com.belnevo.pelvorix.desktop.internal.AxisCollection netSection) {
		super();
		internalCollection = netSection;
		}
	@Override
	public String toString()
	{
		return (String)(com.belnevo.sfxnet.System.String.unbox(this.internalCollection.toNetString()));
		}
	@Override
	public boolean equals(Object other)
	{
		// Non-AxisCollection arguments, including null, compare unequal; otherwise netEquals on
		// the two internal collections decides.
		com.belnevo.pelvorix.desktop.AxisCollection otherObj = other instanceof com.belnevo.pelvorix.desktop.AxisCollection ? (com.belnevo.pelvorix.desktop.AxisCollection)other : (com.belnevo.pelvorix.desktop.AxisCollection)null;
		if (otherObj == null)
			return (boolean)(false);
		else
			return (boolean)(com.belnevo.sfxnet.System.Boolean.unbox(this.internalCollection.netEquals(otherObj.internalCollection)));
		}

	public static class Resolver
	{
		// Registers the mapping between this API class and its internal counterpart.
		public static void init() {
			com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.desktop.AxisCollection.class, com.belnevo.pelvorix.desktop.internal.AxisCollection.class);
			}
		/**
		 * Null passes through; AxisXCollection and AxisYCollection go to their own Resolvers, and
		 * anything else throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object value)
		{
			if (value == null)
			{
				return null;
			}	
			else if (value instanceof com.belnevo.pelvorix.desktop.AxisXCollection)	
				return com.belnevo.pelvorix.desktop.AxisXCollection.Resolver.getNETObject(value);
			else if (value instanceof com.belnevo.pelvorix.desktop.AxisYCollection)	
				return com.belnevo.pelvorix.desktop.AxisYCollection.Resolver.getNETObject(value);
			else 
				throw new IllegalArgumentException();
		}	
		public static Object getAPIObject(Object value)
		{
			if (value == null)
			{
				return null;
			}
			else if (value instanceof com.belnevo.pelvorix.desktop.internal.AxisXCollection)
				return com.belnevo.pelvorix.desktop.AxisXCollection.Resolver.getAPIObject(value);
			else if (value instanceof com.belnevo.pelvorix.desktop.internal.AxisYCollection)
				return com.belnevo.pelvorix.desktop.AxisYCollection.Resolver.getAPIObject(value);
			else 
				throw new IllegalArgumentException();
		}
	}
	private static final long serialVersionUID = 668020101;
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {


		// Writes only the internal collection, which must itself be serializable for
		// ObjectOutputStream to accept it.
		out.writeObject(this.internalCollection);

	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {


		// Mirrors writeObject: one object read back and cast to the internal collection type,
		// failing with ClassCastException otherwise.
		this.internalCollection = (com.belnevo.pelvorix.desktop.internal.AxisCollection)in.readObject();
	}
}
