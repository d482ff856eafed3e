package com.belnevo.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public interface ILicenseProvider {

	//#region Inner Type - TypeInfo
	static class TypeInfo {

		//#region Properties
		//#region Flags
		public int flags = 0;

		public int getFlags() {
			return flags;
		}
		//#endregion Flags

		//#region Type
		public Type type = null;
		//#endregion Type
		//#endregion Properties

		//#region Constructor
		public TypeInfo(
			Type type,
			int flags)
		{
			this.type = type;
			this.flags = flags;
		}
		//#endregion Constructor
	}
	//#endregion Inner Type - TypeInfo

	//#region Inner Type - AsObject
	static class AsObject {
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}
	}
	//#endregion Inner Type - AsObject

	//#region Tasks
	void refresh();
	String describeType(
		TypeInfo typeInfo);
	//#endregion Tasks
}
