/*
 * Reuses FileProvider unchanged, so all content URI sharing behaviour comes from the support
 * library.
 */
package com.dorlavia.document.manager;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
