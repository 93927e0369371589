// Stand-in for AnyChart's fill type (the fills a pointer or axis takes).
package com.anychart.graphics.vector;

public interface Fill {
}
