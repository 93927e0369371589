// Stand-in for AnyChart's chart credits: keeps whether they show, their text and link; draws nothing.
package com.anychart.core.ui;

import com.anychart.core.Base;

public class ChartCredits extends Base {
    public ChartCredits enabled(Boolean enabled) { put("enabled", enabled); return this; }
    public ChartCredits text(String text) { put("text", text); return this; }
    public ChartCredits url(String url) { put("url", url); return this; }
}
