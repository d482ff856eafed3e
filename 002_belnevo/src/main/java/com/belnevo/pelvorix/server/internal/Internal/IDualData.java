package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDualData 
{
       IDataEx getDataEx();

       boolean isDataValid();
       void setDataValid(boolean value);
       IDataEx getSecondaryDataEx();
       void reset();

	   boolean isLinked();
    	
	   public static class AsObject
	   {
	       /**
	        * Each call builds a new PelvoRix_WebForms_8, so two returned assemblies are never the
	        * same object.
	        */
	       public static Assembly GetAssembly()
	       {
	    	   return new PelvoRix_WebForms_8();
	       }
	   }}
