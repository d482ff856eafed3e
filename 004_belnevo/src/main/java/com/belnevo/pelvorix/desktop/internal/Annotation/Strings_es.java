package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Strings_es extends ResourceBundleBase {
        private static Object[][] contents;

        /**
         * Returns the contents of this ResourceBundle.
         *
         * @return the contents of this ResourceBundle
         */
        protected synchronized Object[][] getContents() {
            // Built lazily once per class and cached in a static field. Synchronized makes the
            // null check and assignment one step.
            if (contents == null) {
                    contents = buildContents(getClass().getClassLoader());
            }
            return contents;
        }

        /**
         * Builds the contents of this ResourceBundle.
         *
         * @param classLoader the class loader of this bundle
         * @return the contents of this ResourceBundle
         */
        protected Object[][] buildContents(ClassLoader classLoader) {
            // Keys must match the base Strings bundle. Only descriptions change; patterns and the
            // '|' separators must stay, keeping seven description/pattern pairs.
            Object[][] tmpContents = {
                { "Toolbar", new com.belnevo.sfxnet.System.String("Barra de Anotaciones") },
                { "PictureFilter", new com.belnevo.sfxnet.System.String(
                        "Imagen (*.bmp)|*.bmp|Archivo Metafile (*.emf)|*.emf|"
                        + "GIF (*.gif)|*.gif|JPEG (*.jpg;*.jpeg)|*.jpg;*.jpeg|"
                        + "PNG (*.png)|*.png|ICO (*.ico)|*.ico|"
                        + "Todos los archivos (*.*)|*.*") }
            };

            return tmpContents;
        }
    }
