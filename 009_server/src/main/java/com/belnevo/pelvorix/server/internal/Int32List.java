/*
 * Declares a list of Int32 values on top of IList, with count, capacity and limit, typed get and
 * set by index, search, insert, append and removal by position. The nested AsObject class reports
 * PelvoRix_WebForms as the owning assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Collections.IList;

public interface Int32List
		extends IList {

	Int32 getCount();

	Int32 getCapacity();
	void setCapacity(Int32 rValue);

	Int32 getLimit();

	Int32 getItemInt32(Int32 index);

	void setItemInt32(Int32 index, Int32 value);

	Int32 indexOf(Int32 rValue);

	void insert(Int32 index, Int32 rValue);

	void Add(Int32 rValue);

	void removeAt(Int32 index);

	@SuppressWarnings({ "FieldCanBeLocal", "UnusedDeclaration" })
	static class AsObject {

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms();
		}
	}
}
