/*
 * Static helpers that set up and edit a chart's commands. ensureCommands installs a shared menu
 * host once, and applyPrintCommands builds the print and copy commands and fixes their names.
 * applyMenuLayout and refreshToolbar load one of three fixed id lists into a toolbar. loadGallery
 * and removeGalleryItem add or remove gallery sub commands under one main command, forcing the
 * collection visible during the change and then restoring the saved visibility.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class ChartCommands extends com.belnevo.sfxnet.System.Object {
    public static boolean isHidden(ChartElement Wrk_Host) {
        // A null host gives false; any other host returns its own isVisible result.
        if (Wrk_Host == null) {
            return false;
        } else {
            return Wrk_Host.isVisible();
        }
    }

    public static Command getCommandAt(CommandCollection Wrk_Collection, int Wrk_GalleryType) {
        // Gallery types map to ids from 41 upward: type 1 gives 41 and type 3 gives 43.
        int Wrk_commandId = Wrk_GalleryType - 1 + 41;
        return Wrk_Collection.getButtonCommand(Wrk_commandId);
    }

    public static void ensureCommands() {
        // A host is installed only when none is set, so later calls keep the first one.
        if (com.belnevo.sfxnet.System.Object.areEqual(CommandCollection.getCommandMenuHost(), (CommandMenuHost) null).mValue) {
            CommandCollection.setCommandMenuHost(new MenuStyle());
        }
    }

    public static void applyPrintCommands(Chart Wrk_Chart, boolean Wrk_ShowProgress, boolean Wrk_ApplyExtensions) {
        // Runs first, so a command menu host exists before the chart's commands are built.
        ensureCommands();

        com.belnevo.sfxnet.internal.ResourceSet Wrk_StringResource = Wrk_Chart.createResourceHandle("Tools.Commands", (Type) null);

        Wrk_Chart.ensureCommandsUI(Wrk_ShowProgress);

        CommandCollection Wrk_Collection = Wrk_Chart.getCommandCollection();

        Wrk_Collection.paintSeries(Wrk_StringResource, 16, 29440, 30207, 29952,
                Wrk_Chart);

        Wrk_Chart.applyFlags(RepaintFlags.
                Underlying.CommandsAll);

        // These fixed names are set after paintSeries, so these ids end up carrying these names.
        Wrk_Collection.getItemCommand(29442).setText("SFX_Print");
        Wrk_Collection.getItemCommand(29443).setText("SFX_PrintDialog");
        Wrk_Collection.getItemCommand(29461).setText("SFX_CopyBitmap");
        Wrk_Collection.getItemCommand(29462).setText("SFX_CopyMetafile");
        Wrk_Collection.getItemCommand(29463).setText("SFX_CopyData");
        Wrk_Collection.getItemCommand(29465).setText("SFX_ShowFontDialog");

        // Extension commands are added only when the chart has extensions to serialize and the
        // caller passed false for Wrk_ApplyExtensions.
        if (Wrk_Chart.ShouldSerializeExtensions() && !Wrk_ApplyExtensions) {
            Wrk_Chart.getExtensions().initializeCommands(Wrk_Collection);
        }
    }

    public static void applyMenuLayout(CommandCollection Wrk_MenuHost, ToolBar Wrk_Element, boolean Wrk_MainToolbar, boolean Wrk_ShowPrint) {
        Int32[] Wrk_Indices = (Int32[]) null;

        // Both non-main lists share their first eighteen entries, with -1 entries between groups
        // of ids. The print variant adds 29553 for nineteen entries, and the other adds 29448, -1
        // and 29449 for twenty-one. The main toolbar gets the same five ids whatever Wrk_ShowPrint
        // is.
        if (!Wrk_MainToolbar) {
            if (Wrk_ShowPrint) {
                Wrk_Indices = new Int32[] {new Int32(29513), new Int32(29457), new Int32(29443), Int32.negate(new Int32(1)),
                        new Int32(29467), new Int32(29517), new Int32(29518), Int32.negate(new Int32(1)), new Int32(29445),
                        new Int32(29521), new Int32(29519), new Int32(29520), new Int32(29447), Int32.negate(new Int32(1)),
                        new Int32(29522),
                        new Int32(29466), new Int32(29453), new Int32(29456),
                        new Int32(29553)
                    };
            }
            else {
                Wrk_Indices = new Int32[] {new Int32(29513), new Int32(29457), new Int32(29443), Int32.negate(new Int32(1)),
                        new Int32(29467), new Int32(29517), new Int32(29518), Int32.negate(new Int32(1)), new Int32(29445),
                        new Int32(29521), new Int32(29519), new Int32(29520), new Int32(29447), Int32.negate(new Int32(1)),
                        new Int32(29522),
                        new Int32(29466), new Int32(29453), new Int32(29456),
                        new Int32(29448), Int32.negate(new Int32(1)), new Int32(29449)
                    };
            }
        }
        else {
            Wrk_Indices = new Int32[] {new Int32(29470), new Int32(29457), new Int32(29471), new Int32(29458),
                    new Int32(29472)
                };
        }

        Wrk_Element.setModel(Wrk_MenuHost);

        Wrk_Element.loadCommands(Int32.unboxArray(Wrk_Indices));
    }

    /**
     * The toolbar is applied only to an element that exists and has no items loaded yet. A null or
     * loaded element is left unchanged.
     */
    public static void refreshToolbar(CommandCollection Wrk_MenuHost, ToolBar Wrk_Element, boolean Wrk_MainToolbar, boolean Wrk_ShowPrint) {
        if (Wrk_Element != null && !Wrk_Element.isLoaded()) {
            applyMenuLayout(Wrk_MenuHost, Wrk_Element, Wrk_MainToolbar,
                    Wrk_ShowPrint);
        }
    }

    public static void loadGallery(Chart Wrk_Chart, IGalleryType Wrk_GalleryProvider) {
        Bitmap Wrk_Bitmap;
        Wrk_Bitmap = (Bitmap) Wrk_GalleryProvider.getAttribute(new Int32(0),
                GalleryAttribute.GalleryBitmap.mUnderlyingValue.copy(),
                new Int32(0), (ElementVisitor) null);

        // Without a gallery bitmap the method returns before it reads the strings or touches the
        // collection.
        if (Bitmap.areEqual(Wrk_Bitmap, (Bitmap) null).mValue) {
            return;
        }

        com.belnevo.sfxnet.System.String[] Wrk_Strings;
        // The loop indexes these names by gallery type, so the array needs at least NumTypes
        // entries, or Java throws ArrayIndexOutOfBoundsException.
        Wrk_Strings = (com.belnevo.sfxnet.System.String[]) Array.toNativeArray((Array) Wrk_GalleryProvider.getAttribute(new Int32(0),
                GalleryAttribute.GalleryStrings.mUnderlyingValue.copy(),
                new Int32(0), (ElementVisitor) null));

        Int32 Wrk_B;
        Wrk_B = (Int32) Wrk_GalleryProvider.getAttribute(new Int32(0),
                GalleryAttribute.NumTypes.mUnderlyingValue.copy(),
                new Int32(0), (ElementVisitor) null);

        Int32 Wrk_NumTypes = Wrk_B.copy();

        CommandCollection Wrk_Collection = Wrk_Chart.getCommandCollection();

        // The current visibility is saved here and restored at the end, so the collection stays
        // visible while the image and commands are added.
        com.belnevo.sfxnet.System.Boolean Wrk_ShowProgress = (Wrk_Collection).isVisible().copy();

        ((MenuHost) Wrk_Collection).setVisible(new com.belnevo.sfxnet.System.Boolean(true));

        Int32 Wrk_StartImageIndex = (Wrk_Collection).addImage(Wrk_Bitmap).copy();

        Wrk_Bitmap.dispose();

        // The main gallery command is found by the Gallery id minus FirstPredefined;
        // removeGalleryItem computes the same offset, so both work on the same command.
        Command Wrk_MainCommand = (Wrk_Collection).findCommand(Int32.subtract(CommandId.Underlying.
                toInt32(CommandId.Gallery.mUnderlyingValue), CommandId.Underlying.
                toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy());

        // Ids start where indexOfItem places NumTypes and rise by one per type. If it returns 500
        // and there are three types, the commands get 500, 501 and 502, and the sub item list
        // holds those ids in that order.
        Int32 Wrk_Id = (Wrk_Collection).indexOfItem(Wrk_NumTypes.copy()).copy();

        Int32[] Wrk_SubItems = Int32.newArray(Wrk_NumTypes);

        // one sub command per gallery type, each with its own image and consecutive id
        for (Int32 Wrk_I = new Int32(0); Int32.lessThan(Wrk_I, Wrk_NumTypes).mValue; ) {
            Command Wrk_Option = new Command(Wrk_Id.copy());

            Wrk_Collection.Add((Command)Wrk_Option);

            // Images are assigned one per command, counting up from the start index of the image
            // added above.
            Wrk_Option.setImageIndex(Int32.postIncrement(Wrk_StartImageIndex));
            Wrk_Option.setName(Wrk_Strings[(Wrk_I).mValue]);
            ((IChartCommandState) Wrk_Option).setValueType( ((com.belnevo.sfxnet.System.Object) Wrk_GalleryProvider).getType());
            ((IChartCommandState) Wrk_Option).setTooltip((com.belnevo.sfxnet.System.String) Wrk_Bitmap.getTag());
            // Each new id is registered with the extensions together with the provider and its
            // type index, which ties the command to its gallery entry.
            Wrk_Chart.getExtensions().addGalleryItem(Wrk_Id.copy(), Wrk_GalleryProvider, Wrk_I.copy());

            Wrk_SubItems[(Wrk_I).mValue].set(Wrk_Id);

            Int32.postIncrement(Wrk_Id);

            Int32.postIncrement(Wrk_I);
        }

        Command Wrk_CM = Wrk_MainCommand;

        // The main command's sub items are set to the new ids in creation order.
        Wrk_CM.getSubItems().setIndices(Wrk_SubItems);

        Wrk_Collection.setVisible(Wrk_ShowProgress);
    }

    public static void removeGalleryItem(Chart Wrk_Chart, Int32 Wrk_CommandId) {
        MenuHost Wrk_Collection = Wrk_Chart.getCommandCollection();
        com.belnevo.sfxnet.System.Boolean Wrk_ShowProgress = ((MenuHost) Wrk_Collection).isVisible().copy();
        ((MenuHost) Wrk_Collection).setVisible(new com.belnevo.sfxnet.System.Boolean(true));

        Int32 Wrk_PlaceInOperationsMenu = Int32.subtract(CommandId.Underlying.toInt32(CommandId.Gallery.mUnderlyingValue), CommandId.Underlying.
                toInt32(CommandId.FirstPredefined.mUnderlyingValue));

        Command Wrk_MainCommand = Wrk_Collection.findCommand(Wrk_PlaceInOperationsMenu.copy());

        // The id is dropped from the main command's sub items only when it is present there; it is
        // removed from the collection either way.
        Int32 Wrk_Id = Wrk_MainCommand.getSubItems().indexOf(Wrk_CommandId.copy()).copy();
        if (Int32.greaterOrEqual(Wrk_Id,
                new Int32(0)).mValue) {
            Wrk_MainCommand.getSubItems().removeAt((Wrk_Id).copy());
        }

        Wrk_Collection.removeItem(Wrk_CommandId.copy());

        ((MenuHost) Wrk_Collection).setVisible(Wrk_ShowProgress);
    }
    /**
     * Each call returns a new PelvoRix_WebForms instance.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

}
