// Stand-in for AndEngine's ScreenCapture: on the next frame after capture() it writes a PNG of the
// asked size. Nothing is drawn here, so the picture is plain white.
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {

	private int mCaptureWidth, mCaptureHeight;
	private String mFilePath;
	private IScreenCaptureCallback mScreenCaptureCallback;

	/**
	 * The capture x and y are ignored in this stub, since the picture is blank anyway, unlike
	 * AndEngine, which reads the rendered pixels starting from that corner.
	 */
	public void capture(final int pCaptureX, final int pCaptureY, final int pCaptureWidth, final int pCaptureHeight,
			final String pFilePath, final IScreenCaptureCallback pScreenCaptureCallback) {
		mCaptureWidth = pCaptureWidth;
		mCaptureHeight = pCaptureHeight;
		mFilePath = pFilePath;
		mScreenCaptureCallback = pScreenCaptureCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		final IScreenCaptureCallback callback = mScreenCaptureCallback;
		if (callback == null) {
			return;
		}
		mScreenCaptureCallback = null;
		final Bitmap bitmap = Bitmap.createBitmap(mCaptureWidth, mCaptureHeight, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		try (FileOutputStream out = new FileOutputStream(mFilePath)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (final IOException e) {
			callback.onScreenCaptureFailed(mFilePath, e);
			return;
		}
		callback.onScreenCaptured(mFilePath);
	}

	public interface IScreenCaptureCallback {

		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
