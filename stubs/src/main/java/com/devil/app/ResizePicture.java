// Stand-in for the B4A ResizePicture library: scales a picture file and writes it as a JPEG.
package com.devil.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ResizePicture {
	/** Decodes srcDir/srcFile, scales it to w x h and writes dstDir/dstName.ext as JPEG (quality 90). flag is not used. */
	public void resize(String srcDir, String srcFile, int w, int h, String dstDir, String dstName, String ext,
			String flag) throws IOException {
		Bitmap src = BitmapFactory.decodeFile(new File(srcDir, srcFile).getPath());
		if (src == null)
			throw new IOException("Cannot decode " + new File(srcDir, srcFile));
		Bitmap scaled = Bitmap.createScaledBitmap(src, w, h, true);
		FileOutputStream out = new FileOutputStream(new File(dstDir, dstName + "." + ext));
		try {
			scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
	}
}
