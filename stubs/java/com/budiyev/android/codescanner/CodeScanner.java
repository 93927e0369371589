// Stand-in for code-scanner's scanner: no camera; a test hands it a QR code with scan(text) (a
// view's scanner: CodeScannerView.getCodeScanner()), which reaches the decode callback while the
// preview runs. As in the real single-scan mode, a decode stops the preview until startPreview is
// called again.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class CodeScanner {
    private DecodeCallback decodeCallback;
    private boolean previewing;

    public CodeScanner(Context context, CodeScannerView view) {
        view.setCodeScanner(this);
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void startPreview() {
        previewing = true;
    }

    public void releaseResources() {
        previewing = false;
    }

    /**
     * Test hook: the camera "sees" a QR code holding text. Returns whether it reached the decode
     * callback (only while the preview runs and a callback is set), on the calling thread.
     */
    public boolean scan(String text) {
        if (!previewing || decodeCallback == null) {
            return false;
        }
        previewing = false;
        // Unlike the library, which runs the decode callback on its own decoding thread, this runs
        // it before scan returns.
        decodeCallback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return true;
    }
}
