package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Strings_ja extends ResourceBundleBase {
        private static Object[][] contents;

        /**
         * Returns the contents of this ResourceBundle.
         *
         * @return the contents of this ResourceBundle
         */
        protected synchronized Object[][] getContents() {
            // Lazily builds the static table once per class and reuses it. Synchronized stops
            // concurrent first calls from racing.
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
            // Keys match the base Strings bundle. Descriptions are translated while patterns and
            // '|' separators stay unchanged, keeping seven pairs in the filter.
            Object[][] tmpContents = {
                { "Toolbar", new com.belnevo.sfxnet.System.String("アノテーションツールバー") },
                {
                  "PictureFilter", new com.belnevo.sfxnet.System.String(
                        "ビットマップイメージ (*.bmp)|*.bmp|メタファイルピクチャー (*.emf)|*.emf|"
                        + "GIF (*.gif)|*.gif|JPEG (*.jpg;*.jpeg)|*.jpg;*.jpeg|"
                        + "PNG (*.png)|*.png|ICO (*.ico)|*.ico|"
                        + "すべてのファイル (*.*)|*.*") }
            };

            return tmpContents;
        }
    }
