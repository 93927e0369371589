/*
 * Contract for supplying a request header's value and its header name.
 */
package com.dranolix.mobile.common.connector.kct.header;

public interface HeaderProvider {
    String getKctHeader();
    String getKctKeyHeader();

}
