/*
 * Extends ICommandContext with action bar geometry and content: the height, bounds rectangle, int
 * array of sizes and visibility flag are read-only here. populateActionBar fills an ActionBar from
 * a collection of action items. applyTransformer pairs a DataField, such as the one getDataField
 * returns, with an IDataAnalysisTransformer.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.IDataAnalysisTransformer;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ISupportActionBar extends ICommandContext {

    public static class AsObject {
        public static Assembly GetAssembly() {
          return new PelvoRix_WebForms_8();
        }
    }

    int getActionBarHeight();

    Rectangle getActionBarBounds();

    int[] getActionBarSizes();

    boolean isActionBarVisible();

    DataField getDataField();

    void populateActionBar(ICollection actionItems, ActionBar actionBar);

    void applyTransformer(DataField field, IDataAnalysisTransformer transformer);
}
