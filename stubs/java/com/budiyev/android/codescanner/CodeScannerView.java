// Stand-in for code-scanner's view: an inflatable view that keeps its frame colour; shows no
// camera preview.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    private int frameColor = Color.WHITE;
    private CodeScanner codeScanner;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrameColor(int color) {
        frameColor = color;
    }

    /** Test read-back: the frame colour last set, white at first. */
    public int getFrameColor() {
        return frameColor;
    }

    void setCodeScanner(CodeScanner scanner) {
        codeScanner = scanner;
    }

    /** Test read-back: the scanner made for this view. */
    public CodeScanner getCodeScanner() {
        return codeScanner;
    }
}
