/*
 * A menu container typed for DataAnalysisSaveCurrentForm; GetAssembly returns a new
 * PelvoRix_WebForms_8 object on each call.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DataAnalysisSaveCurrentContainer extends MenuContainer_1<DataAnalysisSaveCurrentForm> 
{
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
    
}
