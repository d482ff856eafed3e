/*
 * Describes the adornments library as an Assembly: its display name, its file version, the full
 * list of type names and the smaller list it exports. The GetAssembly methods of IAdornment,
 * IAdornmentHost, IBackgroundAdornmentPainter, IBorderAdornmentPainter, IBorderPainter and
 * PaintBar.Underlying each return a new instance of it, and both lists name those same types. Each
 * list method builds a fresh array per call, so instances never share list contents.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms_Adornments_8 extends Assembly
{
    /**
     * Uses fixed strings only, so the new instance each GetAssembly call produces carries the same
     * description every time.
     */
    public PelvoRix_WebForms_Adornments_8()
    {
        // Uses the same display-name form and PublicKeyToken string as PelvoRix_WebForms_8_Lib,
        // with a different simple name and Version part.
        fullName = "PelvoRix.WebForms.Adornments.8, Version=8.0.5422.27468, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
        // fileVersion is set separately from the Version part of fullName, and here the two
        // differ; nothing in this class keeps them in step.
        fileVersion = "8.0.5290.22825";
    }

    protected String[] getTypeNames()
    {
        // Names use dotted namespaces, with a + between an outer and a nested type, as in
        // GradientBackground+PropertyIndex. They do not match the Java class names in this
        // package: IAdornment is declared in
        // com.belnevo.pelvorix.server.internal.Adornments.Internal but listed as
        // PelvoRix.WebForms.Adornments.Internal.IAdornment. DockArea and DockBorder sit directly
        // under PelvoRix.WebForms, without the Adornments segment.
        return new String[]{
            "BelneVo.WebForms.Internal.GenerateClassCodeAttribute",
            "BelneVo.WebForms.Internal.ManagedPropertyAttribute",
            "System.Runtime.CompilerServices.ExtensionAttribute",
            "BelneVo.WebForms.Internal.SfxDescriptionAttribute",
            "PelvoRix.WebForms.Adornments.AdornmentPainterResource",
            "PelvoRix.WebForms.Adornments.AdornmentPainterBitmapResource",
            "PelvoRix.WebForms.Adornments.StockInfo",
            "PelvoRix.WebForms.Adornments.ImageSet",
            "PelvoRix.WebForms.Adornments.ImageInfo",
            "PelvoRix.WebForms.Adornments.Internal.IBorderPainter",
            "PelvoRix.WebForms.Adornments.AdornmentPainter",
            "PelvoRix.WebForms.Adornments.AdornmentPainterBitmap",
            "PelvoRix.WebForms.Adornments.AdornmentTitleInfo",
            "PelvoRix.WebForms.Adornments.AdornmentPaintFlags",
            "PelvoRix.WebForms.Adornments.RectangleDock",
            "PelvoRix.WebForms.Adornments.RectangleMask",
            "PelvoRix.WebForms.Adornments.BorderPos",
            "PelvoRix.WebForms.Adornments.PainterFlags",
            "PelvoRix.WebForms.Adornments.PrefixControl",
            "PelvoRix.WebForms.Adornments.Internal.IAdornment",
            "PelvoRix.WebForms.Adornments.IBackgroundAdornment",
            "PelvoRix.WebForms.Adornments.Internal.IBackgroundAdornmentPainter",
            "PelvoRix.WebForms.Adornments.GradientBackground",
            "PelvoRix.WebForms.Adornments.GradientBackground+PropertyIndex",
            "PelvoRix.WebForms.Adornments.GradientBackground+ColorCollection",
            "PelvoRix.WebForms.Adornments.ImageBackground",
            "PelvoRix.WebForms.Adornments.ImageBackground+PropertyIndex",
            "PelvoRix.WebForms.Adornments.IBorderAdornment",
            "PelvoRix.WebForms.Adornments.Internal.IBorderAdornmentPainter",
            "PelvoRix.WebForms.Adornments.ImageBorder",
            "PelvoRix.WebForms.Adornments.ImageBorder+PropertyIndex",
            "PelvoRix.WebForms.Adornments.SimpleBorder",
            "PelvoRix.WebForms.Adornments.SimpleBorder+PropertyIndex",
            "PelvoRix.WebForms.Adornments.SolidBackground",
            "PelvoRix.WebForms.Adornments.SolidBackground+PropertyIndex",
            "PelvoRix.WebForms.Adornments.VectorBorder",
            "PelvoRix.WebForms.Adornments.VectorBorder+PropertyIndex",
            "PelvoRix.WebForms.Adornments.GradientType",
            "PelvoRix.WebForms.Adornments.ImageMode",
            "PelvoRix.WebForms.Adornments.ImageBorderConverter",
            "PelvoRix.WebForms.Adornments.ImageBorderType",
            "PelvoRix.WebForms.Adornments.ImageBorderInfo",
            "PelvoRix.WebForms.Adornments.RowColInfo",
            "PelvoRix.WebForms.DockArea",
            "PelvoRix.WebForms.DockBorder",
            "PelvoRix.WebForms.Adornments.Internal.PaintInfo",
            "PelvoRix.WebForms.Adornments.Internal.PaintBar",
            "PelvoRix.WebForms.Adornments.Internal.AdornmentItem",
            "PelvoRix.WebForms.Adornments.Internal.AdornmentFlags",
            "PelvoRix.WebForms.Adornments.Internal.AdornmentInfo",
            "PelvoRix.WebForms.Adornments.Internal.AdornmentElementColor",
            "PelvoRix.WebForms.Adornments.Internal.IAdornmentHost",
            "PelvoRix.WebForms.Adornments.Internal.AdornmentUtils",
            "PelvoRix.WebForms.Adornments.NameFlags",
            "PelvoRix.WebForms.Adornments.IResourceExtractor",
            "PelvoRix.WebForms.Adornments.ResExtractor",
            "PelvoRix.WebForms.Adornments.ListExtractor",
            "PelvoRix.WebForms.Adornments.SimpleBorderType",
            "PelvoRix.WebForms.Adornments.SimpleBorderConverter",
            "PelvoRix.WebForms.Adornments.Internal.SimpleBorderCore",
            "PelvoRix.WebForms.Adornments.Internal.BorderCoreFlag",
            "PelvoRix.WebForms.Adornments.Internal.BorderCoreType",
            "PelvoRix.WebForms.Adornments.Utils",
            "PelvoRix.WebForms.Adornments.VectorBorderType",
            "PelvoRix.WebForms.Adornments.VectorBorderTemplate",
            "PelvoRix.WebForms.Adornments.VectorBorderConverter"
        };
    }

    protected String[] getExportedTypeNames()
    {
        // This list is a subset of getTypeNames and keeps its relative order. It includes no
        // nested names with a +, no attribute types, converters, extractors or painter resource
        // types. Every interface declared in this package's files is included, as are
        // IBackgroundAdornment and IBorderAdornment, which they extend. The lists are separate
        // literals, so a type added to getTypeNames stays unexported until it is also written
        // here.
        return new String[]{
            "PelvoRix.WebForms.Adornments.Internal.IBorderPainter",
            "PelvoRix.WebForms.Adornments.PainterFlags",
            "PelvoRix.WebForms.Adornments.PrefixControl",
            "PelvoRix.WebForms.Adornments.Internal.IAdornment",
            "PelvoRix.WebForms.Adornments.IBackgroundAdornment",
            "PelvoRix.WebForms.Adornments.Internal.IBackgroundAdornmentPainter",
            "PelvoRix.WebForms.Adornments.GradientBackground",
            "PelvoRix.WebForms.Adornments.ImageBackground",
            "PelvoRix.WebForms.Adornments.IBorderAdornment",
            "PelvoRix.WebForms.Adornments.Internal.IBorderAdornmentPainter",
            "PelvoRix.WebForms.Adornments.ImageBorder",
            "PelvoRix.WebForms.Adornments.SimpleBorder",
            "PelvoRix.WebForms.Adornments.SolidBackground",
            "PelvoRix.WebForms.Adornments.VectorBorder",
            "PelvoRix.WebForms.Adornments.GradientType",
            "PelvoRix.WebForms.Adornments.ImageMode",
            "PelvoRix.WebForms.Adornments.ImageBorderType",
            "PelvoRix.WebForms.DockArea",
            "PelvoRix.WebForms.DockBorder",
            "PelvoRix.WebForms.Adornments.Internal.PaintInfo",
            "PelvoRix.WebForms.Adornments.Internal.PaintBar",
            "PelvoRix.WebForms.Adornments.Internal.AdornmentItem",
            "PelvoRix.WebForms.Adornments.Internal.AdornmentFlags",
            "PelvoRix.WebForms.Adornments.Internal.AdornmentInfo",
            "PelvoRix.WebForms.Adornments.Internal.AdornmentElementColor",
            "PelvoRix.WebForms.Adornments.Internal.IAdornmentHost",
            "PelvoRix.WebForms.Adornments.Internal.AdornmentUtils",
            "PelvoRix.WebForms.Adornments.SimpleBorderType",
            "PelvoRix.WebForms.Adornments.Internal.SimpleBorderCore",
            "PelvoRix.WebForms.Adornments.Internal.BorderCoreFlag",
            "PelvoRix.WebForms.Adornments.Internal.BorderCoreType",
            "PelvoRix.WebForms.Adornments.VectorBorderType",
            "PelvoRix.WebForms.Adornments.VectorBorderTemplate"
        };
    }
}
