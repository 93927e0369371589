/*
 * Lists the log report action kinds: none, start, finish and cancel.
 */
package com.dranolix.mobile.hub.service.logreport.impl;

public enum LogReportActionType
{
    NONE,
    START,
    FINISH,
    CANCEL
}
