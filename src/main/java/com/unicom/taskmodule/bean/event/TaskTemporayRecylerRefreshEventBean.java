/*
 * Declares an empty event type that carries no data beyond its own class.
 */
package com.unicom.taskmodule.bean.event;

public class TaskTemporayRecylerRefreshEventBean {
}
