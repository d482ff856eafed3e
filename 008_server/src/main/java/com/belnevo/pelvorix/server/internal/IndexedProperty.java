/*
 * Resolves a value by position rather than by name. The constructor hands the property name and
 * type to NamedType and keeps a collection index. getValue reads that index from an IList, and
 * assignFrom copies the index after the base state.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Collections.IList;

public final class IndexedProperty extends NamedType {
	/**
	 * Set in the constructor and changed only by assignFrom; it is boxed as an Int32 on each
	 * lookup.
	 */
	private int index = 0;

	public IndexedProperty(String property, int collectionIndex, Type type) {
		super(property, type);

		this.index = collectionIndex;
	}

	@Override
	public Object getValue(Object object) {
		// The object must be an IList; the property name plays no part in the lookup.
		return ((IList) object).getItemObject(new com.belnevo.sfxnet.System.Int32(this.index));
	}

	@Override
	public Object assignFrom(Object eo) {
		super.assignFrom(eo);

		IndexedProperty source = (IndexedProperty) eo;

		this.index = source.index;

		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}
}
