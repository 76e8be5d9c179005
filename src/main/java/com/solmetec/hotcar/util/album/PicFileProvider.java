/*
 * Subclasses FileProvider unchanged, so every behavior comes from androidx FileProvider.
 */
package com.solmetec.hotcar.util.album;

import androidx.core.content.FileProvider;

public class PicFileProvider extends FileProvider {
}
